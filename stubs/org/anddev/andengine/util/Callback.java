// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.util;

public interface Callback<T> {
    void onCallback(T pCallbackValue);
}
