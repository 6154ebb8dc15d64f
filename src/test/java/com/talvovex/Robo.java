/*
 * Static helpers for Robolectric tests of the AndEngine activities: they advance the main Looper's
 * clock, open SharedPreferences, send touches scaled from camera to view pixels, and read private
 * fields by reflection. tap builds on touch and idle, and tile builds on get.
 */
package com.talvovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/** Test helpers: play time on the main Looper, touch the game view, read private state. */
public final class Robo {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Robo() {
    }

    public static void idle(double seconds) {
        // Seconds become whole milliseconds, with the fraction cut off (0.05 gives 50 ms). The
        // main Looper's clock then advances by that much, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A touch at camera coordinates (720x480) on the activity's render view. */
    public static void touch(Activity activity, int action, float x, float y) {
        // The first RenderSurfaceView found in a depth-first walk of the window's views receives
        // the event.
        View view = find(activity.getWindow().getDecorView());
        // Camera coordinates are scaled to view pixels; on a 1440 px wide view, camera x 100
        // becomes 200. A view that has not been laid out (width 0) keeps a factor of 1.
        float sx = view.getWidth() > 0 ? view.getWidth() / 720f : 1;
        float sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
        view.dispatchTouchEvent(event);
        // Returns the pooled event once dispatch has finished with it.
        event.recycle();
    }

    /** A tap, then time for a button's 0.3 s press to complete. */
    public static void tap(Activity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        // Half a second is more than the 0.3 s press, so the button's action has already run when
        // the caller checks the result.
        idle(0.5);
    }

    private static View find(View view) {
        if (view instanceof RenderSurfaceView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        // Walks up the superclasses so that private fields declared in library base classes, such
        // as mAlpha or mTextureRegion, are found too.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }

    public static int tile(AnimatedSprite sprite) {
        // The current tile index of the sprite's tiled region, which the toggles use to show their
        // on (0) or off (1) state.
        return Robo.<TiledTextureRegion>get(sprite, "mTextureRegion").getCurrentTileIndex();
    }
}
