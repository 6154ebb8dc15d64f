package com.talvovex.listener;

import android.view.GestureDetector;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * An overlay shown over a scene whose touches go to the activity's gesture detector; it fades out
 * when done and then tells onFinished.
 */
public class GestureOverlay {

	/**
	 * A game activity that hears gestures from the scene's touches.
	 */
	public abstract static class TouchActivity extends BaseGameActivity implements
			GestureDetector.OnGestureListener {

		GestureDetector gestureDetector;

		public void dispatchTouch(TouchEvent event) {
			gestureDetector.onTouchEvent(event.getMotionEvent());
		}
	}

	final Entity overlay;

	public GestureOverlay(TouchActivity activity, Scene scene, Entity overlay) {
		this.overlay = overlay;
		// The detector needs the UI thread's Looper.
		activity.runOnUiThread(new DetectorSetupTask(activity));
		scene.attachChild(overlay);
		scene.setOnSceneTouchListener(new SceneTouchForwarder(this, activity));
	}

	public void fadeOut(float duration) {
		overlay.registerEntityModifier(new AlphaModifier(duration, 1f, 0f, new ModifierEndListener(this)));
	}

	protected void onFinished() {
	}
}
