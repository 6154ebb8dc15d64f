// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** A scene fixed to the camera: it is updated and touched in camera coordinates, before the scene. */
public class HUD extends Scene {
}
