// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.util;

public enum HorizontalAlign {
    LEFT
}
