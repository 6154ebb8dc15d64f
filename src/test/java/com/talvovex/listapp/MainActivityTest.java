/*
 * Robolectric test of the list app's main activity. After setup its banner is loaded and its
 * options menu has a Settings item. Lifting a finger shows the quit dialog, a second lift does not
 * show another, and destroying the activity dismisses it. Touches are built with
 * MotionEvent.obtain at point 10,10, using the current uptime for both the down time and the event
 * time.
 */
package com.talvovex.listapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    @Test
    public void liftingAFingerAsksToQuitOnceAndDestroyDismisses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(android.R.id.content));
        // loaded is set only by the stub AdController's load, so this checks that setup called
        // load on the banner.
        assertTrue(activity.banner.loaded);
        // The PopupMenu only supplies an empty Menu to hand to onCreateOptionsMenu.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());

        activity.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        // A down alone must not show the dialog; the up that follows does.
        assertFalse(activity.quitDialog.isShowing());
        activity.onTouchEvent(event(MotionEvent.ACTION_UP));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertSame(activity.quitDialog, shown);
        assertTrue(shown.isShowing());
        activity.onTouchEvent(event(MotionEvent.ACTION_UP));
        // The second up left the dialog as it was, with one dialog shown in all.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        controller.destroy();
        assertFalse(activity.quitDialog.isShowing());
    }
}
