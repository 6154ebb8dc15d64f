/*
 * Robolectric tests of three fish-game activities: the map that pulses the saved level's marker
 * before opening the game, the ending scene with an animated fish and looping credits, and the
 * level grid that opens a level or the ending. Each test builds its activity through the full
 * Robolectric lifecycle, reads scene objects with Robo.get, lets time pass with idle, and checks
 * the intents the activity started.
 */
package com.talvovex.fish;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvovex.common.ScoreStore;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapEndingSelectorTest {

    /**
     * Robolectric records started activities instead of launching them; getNextStartedActivity
     * hands back the oldest recorded intent and removes it, so each call consumes one intent and
     * gives null when none is waiting.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mapPulsesTheSavedLevelFiveTimesThenStartsIt() {
        // The score store is written before the map is built, so the saved state already exists
        // when the map sets up.
        new ScoreStore(RuntimeEnvironment.getApplication()).saveState(3, 6, 0, false);
        Map map = Robolectric.buildActivity(Map.class).setup().get();
        Sprite[] markers = get(map, "levelSprites");
        assertEquals(15, markers.length);
        idle(0.5);
        // Marker 6 must be scaled above 1.5 while marker 5 stays exactly at 1, so only the saved
        // level's marker pulses.
        assertTrue((float) get(markers[6], "mScaleX") > 1.5f);
        assertEquals(1f, get(markers[5], "mScaleX"), 0);
        idle(4);
        // After idle(0.5) and idle(4) nothing has started yet; GameActivity is expected only after
        // the further idle(1).
        assertNull(started(map));
        idle(1);
        assertEquals(GameActivity.class.getName(), started(map).getComponent().getClassName());
        assertTrue(map.isFinishing());
    }

    @Test
    public void endingAnimatesTheFishAndScrollsTheCreditsInALoop() {
        Ending ending = Robolectric.buildActivity(Ending.class).setup().get();
        Scene scene = get(ending, "scene");
        // Three children are expected, with the animated fish at index 1.
        assertEquals(3, scene.getChildCount());
        AnimatedSprite fish = (AnimatedSprite) scene.getChild(1);
        Sprite credits = get(ending, "creditSprite");
        idle(0.4);
        assertEquals(1, tile(fish));
        idle(5.6);
        // The credits must be partly on screen: their top is above the bottom edge at 480, and
        // they have not gone fully past the top, where y would drop below minus their height.
        assertTrue(credits.getY() < 480 && credits.getY() > -credits.getHeight());
        float y = credits.getY();
        idle(12);
        // A further idle(12) brings the credits back to within 2 of the same y, which holds only
        // if the scroll repeats rather than running off the screen.
        assertEquals(y, credits.getY(), 2f);
    }

    @Test
    public void levelSelectorStartsTheTappedLevelOrTheEnding() {
        LevelSelector selector = Robolectric.buildActivity(LevelSelector.class).setup().get();
        GridView grid = selector.findViewById(R.id.m_grid_view);
        // There are sixteen cells labelled from 1, so position 15 shows "16"; that last cell opens
        // the ending instead of a level.
        assertEquals(16, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(15, null, grid);
        assertEquals("16", ((TextView) cell.findViewById(R.id.descriptionText)).getText().toString());

        grid.performItemClick(cell, 15, 15);
        assertEquals(Ending.class.getName(), started(selector).getComponent().getClassName());
        // Opening the ending leaves the selector open, while opening a level below finishes it.
        assertFalse(selector.isFinishing());

        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        Intent game = started(selector);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The level extra is the tapped position, 4, not the cell's label 5.
        assertEquals(4, game.getIntExtra("level", -1));
        assertTrue(selector.isFinishing());
    }
}
