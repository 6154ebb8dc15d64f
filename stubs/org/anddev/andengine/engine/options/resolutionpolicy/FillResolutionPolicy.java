// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Fills the whole view with the camera. */
public class FillResolutionPolicy {
}
