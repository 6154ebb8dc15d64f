/*
 * Drives the real menu activity through Robolectric: the saved level is written first, the opening
 * cutscene is played out by advancing the Looper, and buttons are pressed with scaled taps at
 * camera points. The tests then read the resulting scene graph, dialogs, started intents and
 * SharedPreferences. Private state is read by reflection through Robo.get, so renaming those
 * fields breaks these tests. The ScoreStore written before each build is what the menu reads,
 * which is why it must come before buildActivity.
 */
package com.talvovex.common;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.prefs;
import static com.talvovex.Robo.tap;
import static com.talvovex.Robo.tile;
import static com.talvovex.Robo.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.talvovex.d.QuitDialog;
import com.talvovex.common.slider.TileSlider;
import com.talvovex.fish.Map;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    // Camera points just inside each button's top-left corner.
    private static final float[] PLAY = {100, 260};
    /**
     * Each point is in 720x480 camera coordinates, which Robo.touch scales to the view.
     */
    private static final float[] CONTINUE = {230, 195};
    private static final float[] OPTIONS = {375, 195};
    private static final float[] HELP = {510, 260};
    private static final float[] SCORES = {300, 345};

    /**
     * Kept so that tests can pause and stop the activity later.
     */
    private ActivityController<MenuActivity> controller;
    private MenuActivity menu;

    private void start(int level) {
        // Life 3, the given level and score 0 are saved before the activity exists, so the menu
        // reads them when it starts.
        new ScoreStore(RuntimeEnvironment.getApplication()).saveState(3, level, 0, false);
        // setup runs create, start and resume, then window focus is reported as gained, as on a
        // device.
        controller = Robolectric.buildActivity(MenuActivity.class).setup().windowFocusChanged(true);
        menu = controller.get();
    }

    private void startAfterCutscene(int level) {
        start(level);
        // Twenty seconds is past the cutscene; at 10 s it is still running.
        idle(20);
    }

    private void tap(float[] at) {
        com.talvovex.Robo.tap(menu, at[0], at[1]);
    }

    private Scene scene() {
        return get(menu, "scene");
    }

    private String started() {
        // Takes and clears the next started intent, so a later call sees only newer starts; null
        // means nothing started.
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void back() {
        // Only the key-down is sent; the second of idle time lets any overlay animation finish.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    @Test
    public void cutsceneEndsWithTitleAndButtonsFadedInAndTouchable() {
        start(0);
        // Halfway through, the cutscene ignores taps and the logo is still hidden.
        idle(10);
        tap(OPTIONS);
        assertFalse("no touches during the cutscene", scene().hasChildScene());
        assertFalse(menu.logoSprite.isVisible());

        idle(10);
        // The cutscene layers end fully transparent, and the logo and every menu button end fully
        // opaque.
        assertEquals(0f, get(menu.cutsceneBg, "mAlpha"), 0.01f);
        assertEquals(0f, get(menu.tonardo, "mAlpha"), 0.01f);
        assertTrue(menu.logoSprite.isVisible());
        assertEquals(1f, get(menu.logoSprite, "mAlpha"), 0.01f);
        for (int i = 0; i < menu.menuItems.size(); i++) {
            assertEquals(1f, get(menu.menuItems.get(i), "mAlpha"), 0.01f);
        }
        tap(OPTIONS);
        // Options works once the cutscene is over.
        assertSame(menu.settingsScene, scene().getChildScene());
    }

    @Test
    public void playAtLevelZeroOpensMap() {
        startAfterCutscene(0);
        tap(PLAY);
        assertEquals(Map.class.getName(), started());
    }

    @Test
    public void playWithSavedLevelAsksAndYesResets() {
        // Saved life 2, level 4, score 700, so Play has a game to overwrite and asks first.
        new ScoreStore(RuntimeEnvironment.getApplication()).saveState(2, 4, 700, false);
        controller = Robolectric.buildActivity(MenuActivity.class).setup().windowFocusChanged(true);
        menu = controller.get();
        idle(20);

        tap(PLAY);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to continue?\nAll your last saved game will be erased.",
                shadowOf(dialog).getMessage().toString());
        // The negative button keeps the saved level and score and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertFalse(dialog.isShowing());
        assertEquals(4, prefs("preferences").getInt("level", -1));
        assertEquals(700, prefs("preferences").getLong("score", -1));
        assertNull(started());

        tap(PLAY);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button resets to level 0, life 3, score 0, and then opens the map.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertEquals(0, prefs("preferences").getInt("level", -1));
        assertEquals(3, prefs("preferences").getInt("life", -1));
        assertEquals(0, prefs("preferences").getLong("score", -1));
        assertEquals(Map.class.getName(), started());
    }

    @Test
    public void continueOpensMapOnlyWithSavedLevel() {
        startAfterCutscene(0);
        AnimatedSprite button = menu.menuItems.get(1);
        // With no saved level, Continue is tinted with a red of 0x99/255, about 0.6; with level 3
        // saved, its red is 1.
        assertEquals(0x99 / 255f, get(button, "mRed"), 0.01f);
        tap(CONTINUE);
        assertNull(started());

        // A second activity, built with level 3 saved, replaces the first, and started() now reads
        // from it.
        startAfterCutscene(3);
        assertEquals(1f, get(menu.menuItems.get(1), "mRed"), 0.01f);
        tap(CONTINUE);
        assertEquals(Map.class.getName(), started());
    }

    @Test
    public void highscoresListTheTenBest() {
        ScoreStore store = new ScoreStore(RuntimeEnvironment.getApplication());
        // Entries are listed by score, ann before bob, numbered with two digits; empty rows show
        // "---" with 0, down to row 10.
        store.addHighScore("bob", 500);
        store.addHighScore("ann", 900);
        startAfterCutscene(3);
        tap(SCORES);
        idle(1);
        Scene overlay = scene().getChildScene();
        assertSame(get(menu, "highscoreScene"), overlay);
        // After a second, the overlay has slid to y 0.
        assertEquals(0f, overlay.getY(), 0.01f);
        String text = get(get(menu, "highscoreText"), "mText");
        assertTrue(text, text.startsWith("01  .  ann : 900\n02  .  bob : 500\n03  .  --- : 0\n"));
        assertTrue(text, text.contains("10  .  --- : 0\n"));

        // Taps on the overlay press none of the menu buttons under it.
        tap(CONTINUE);
        tap(PLAY);
        // Level 3 is saved, so Play on the menu would have raised the erase dialog; no dialog and
        // no start show that the taps never reached the buttons.
        assertNull(started());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(overlay, scene().getChildScene());
    }

    @Test
    public void helpSwipeSlidesPagesAndMovesIndicator() {
        startAfterCutscene(0);
        tap(HELP);
        idle(1);
        assertSame(menu.helpScene, scene().getChildScene());
        Object pager = get(menu, "helpPager");
        Sprite indicator = get(pager, "indicator");
        // The indicator's x before any swipe, used as the reference for page 0.
        float firstX = indicator.getX();

        // A tap that slips a few pixels sideways is no swipe.
        touch(menu, MotionEvent.ACTION_DOWN, 400, 120);
        // A 4 px drift stays under the swipe distance, so the page and the indicator stay put.
        touch(menu, MotionEvent.ACTION_UP, 396, 120);
        idle(1);
        assertEquals(0, (int) get(pager, "currentPage"));
        assertEquals(firstX, indicator.getX(), 0.01f);

        touch(menu, MotionEvent.ACTION_DOWN, 500, 120);
        // A 300 px drag to the left turns to page 1. The indicator moves only after the slide
        // animation ends, so it is unchanged right after the release and more than 100 px to the
        // right a second later.
        touch(menu, MotionEvent.ACTION_MOVE, 350, 125);
        touch(menu, MotionEvent.ACTION_UP, 200, 130);
        assertEquals("moves once the slide ends", firstX, indicator.getX(), 0.01f);
        idle(1);
        assertEquals(1, (int) get(pager, "currentPage"));
        assertTrue(indicator.getX() > firstX + 100);

        touch(menu, MotionEvent.ACTION_DOWN, 200, 120);
        // A drag to the right turns back to page 0 and returns the indicator to its first x.
        touch(menu, MotionEvent.ACTION_UP, 500, 120);
        idle(1);
        assertEquals(0, (int) get(pager, "currentPage"));
        assertEquals(firstX, indicator.getX(), 0.01f);
    }

    @Test
    public void optionsToggleSavesAtOnceAndSliderSavesOnStop() {
        startAfterCutscene(0);
        tap(OPTIONS);
        idle(1);
        AnimatedSprite sound = get(menu, "soundEffectToggle");
        AnimatedSprite music = get(menu, "musicToggle");

        // The sound toggle at camera (470, 178) saves at once: off writes false to "sndoptions"
        // and shows tile 1, and a second tap turns it back on with tile 0.
        tap(470, 178);
        assertFalse(prefs("sndoptions").getBoolean("sound", true));
        assertEquals(1, tile(sound));
        tap(470, 178);
        assertTrue(prefs("sndoptions").getBoolean("sound", false));
        assertEquals(0, tile(sound));
        // Music starts off, so one tap turns it on and shows tile 0.
        tap(470, 259);
        assertTrue(prefs("sndoptions").getBoolean("music", false));
        assertEquals(0, tile(music));

        // The knob starts on the middle step (x 365 of a bar at 215..515); drag it to the right end.
        touch(menu, MotionEvent.ACTION_DOWN, 380, 385);
        // Moves in 10 px steps to 520, past the bar's right end at 515, so the knob ends on the
        // last step.
        for (float x = 390; x <= 520; x += 10) {
            touch(menu, MotionEvent.ACTION_MOVE, x, 385);
        }
        touch(menu, MotionEvent.ACTION_UP, 520, 385);
        // The slider value is written to "GAMESETTINGS" only when the activity stops. The five
        // steps run from -2 to 2, so the right end saves 2.
        controller.pause().stop();
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("GAMESETTINGS", 0)
                .getInt("sensibility", -9));

        // A slider built from the same regions with 5 steps snaps to 0, the middle step.
        TileSlider fresh = new TileSlider(get(menu, "sliderBarRegion"), get(menu, "sliderPointRegion"), 5);
        assertEquals("a new slider starts on the middle step", 0, fresh.snapToTile());
    }

    /**
     * Overload for raw camera coordinates that have no named constant.
     */
    private void tap(float x, float y) {
        com.talvovex.Robo.tap(menu, x, y);
    }

    @Test
    public void backClosesOverlayThenAsksToQuit() {
        startAfterCutscene(0);
        tap(SCORES);
        idle(1);
        // The first back closes the open overlay; only a back with no overlay asks to quit.
        back();
        assertFalse(scene().hasChildScene());

        back();
        QuitDialog quit = (QuitDialog) ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        // The negative button dismisses the quit dialog and leaves the activity running.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertFalse(quit.isShowing());
        assertFalse(menu.isFinishing());

        back();
        // The same dialog instance is shown again, and its positive button finishes the activity.
        assertTrue(quit.isShowing());
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertTrue(menu.isFinishing());
    }
}
