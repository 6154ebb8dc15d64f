/*
 * Passes every touch on a scene straight to the activity's dispatchTouch, and reports each touch
 * as handled.
 */
package com.talvovex.listener;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

class SceneTouchForwarder implements Scene.IOnSceneTouchListener
{

	private final GestureOverlay.TouchActivity touchHandler;
	
	SceneTouchForwarder(GestureOverlay overlay, GestureOverlay.TouchActivity touchActivity) {
		this.touchHandler = touchActivity;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		touchHandler.dispatchTouch(pSceneTouchEvent);
		// Returning true marks the touch as consumed, so the scene does not handle it any further.
		return true;
	}

}
