/*
 * Robolectric test of GestureOverlay. Gestures is a minimal AndEngine activity that lays a 720 by
 * 480 rectangle over an empty scene and answers the gesture callbacks by counting downs and single
 * taps. The test sends a down and an up at one point through Robo.touch and expects exactly one
 * down and one tap to reach the activity. It then fades the overlay out, checks that it is still
 * visible part way through, and checks that at the end it is hidden, ignores updates and has
 * called onFinished.
 */
package com.talvovex.listener;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureOverlayTest {

    /** A caller's activity: an overlay over its scene, counting the gestures it hears. */
    public static class Gestures extends GestureOverlay.TouchActivity {
        int downs;
        int taps;
        boolean finished;
        GestureOverlay overlay;

        @Override
        public Engine onLoadEngine() {
            // The camera is 720 by 480, the same size as the overlay rectangle below, so the
            // overlay covers the whole camera view.
            return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
                    new FillResolutionPolicy(), new Camera(0, 0, 720, 480)));
        }

        @Override
        public void onLoadResources() {
        }

        @Override
        public Scene onLoadScene() {
            Scene scene = new Scene();
            // The overlay is built with this activity as its first argument, and the test expects
            // touches on the scene to reach onDown and onSingleTapUp through it; onFinished only
            // records that the fade completed.
            overlay = new GestureOverlay(this, scene, new Rectangle(0, 0, 720, 480)) {
                @Override
                protected void onFinished() {
                    finished = true;
                }
            };
            return scene;
        }

        @Override
        public void onLoadComplete() {
        }

        public boolean onDown(MotionEvent e) {
            downs++;
            return true;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            taps++;
            return true;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            return false;
        }
    }

    @Test
    public void sceneTouchesReachTheDetectorAndFadeOutHidesTheOverlay() {
        Gestures activity = Robolectric.buildActivity(Gestures.class).setup().get();
        idle(0.1);
        touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
        touch(activity, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, activity.downs);
        assertEquals(1, activity.taps);

        // fadeOut(0.5f) is checked against idle(0.3) then idle(0.5). At 0.3 the fade is still
        // running, so the overlay shows. By 0.8 the fade has ended, so the overlay is hidden,
        // mIgnoreUpdate is set and onFinished has run.
        activity.overlay.fadeOut(0.5f);
        idle(0.3);
        assertTrue(activity.overlay.overlay.isVisible());
        idle(0.5);
        assertFalse(activity.overlay.overlay.isVisible());
        assertTrue(get(activity.overlay.overlay, "mIgnoreUpdate"));
        assertTrue(activity.finished);
    }
}
