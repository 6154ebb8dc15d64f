/*
 * Runs the game activity for a chosen level under Robolectric, with a shadow accelerometer for
 * steering and Looper time for frames. play() closes the start panel and parks every creature far
 * off, so each test sets up its own meeting by moving one creature onto the player and idling one
 * frame. Results are read from the HUD, the static creature lists, private fields through
 * Robo.get, started intents, dialogs and SharedPreferences. Win and loss are forced by adding
 * progress or score through the HUD, then eating or meeting a creature; sound plays are counted on
 * the AudioPlayer's Sound objects.
 */
package com.talvovex.fish;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.prefs;
import static com.talvovex.Robo.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvovex.Robo;
import com.talvovex.common.ScoreStore;
import com.talvovex.common.audio.AudioPlayer;
import com.talvovex.fish.entity.Player;
import com.talvovex.fish.entity.Swimmer;
import com.talvovex.fish.spawn.ExtraFish;
import com.talvovex.text.TextBlock;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity game;
    /**
     * The accelerometer that tilt() sends events from; it is created anew on each start().
     */
    private Sensor sensor;

    private void start(int level) {
        Context app = RuntimeEnvironment.getApplication();
        // The sensor is added before the activity is built, so the game finds an accelerometer to
        // listen to.
        sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        // The level extra is zero-based: level 0 shows "1" on the HUD and level 3 shows "4".
        Intent intent = new Intent(app, GameActivity.class).putExtra("level", level);
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup().windowFocusChanged(true);
        game = controller.get();
        // One second lets the start panel finish appearing.
        idle(1);
    }

    /** Starts the level, closes the start panel and parks every other creature far away. */
    private void play(int level) {
        start(level);
        tap(get(game, "touchToPlaySprite"));
        idle(1);
        int parked = 0;
        for (java.util.List<? extends IEntity> list : java.util.Arrays.asList(GameActivity.smallFishes,
                GameActivity.medFishes, GameActivity.bigFishes, GameActivity.jellyfishes,
                GameActivity.poisonFishes)) {
            for (IEntity creature : list) {
                // Apart from each other too, so that they don't eat each other.
                creature.setPosition(-3000 - 1000 * parked++, 3000);
            }
        }
        // Steering places the player's hit box.
        tilt(0, 0);
    }

    private void tap(IEntity entity) {
        // A point 5 px inside the entity's corner is taken in scene coordinates, then shifted by
        // the camera's minimum, because Robo.touch takes camera coordinates and levels can be
        // wider than the camera (960 at level 3).
        float[] at = entity.convertLocalToSceneCoordinates(5, 5);
        Camera camera = get(game, "camera");
        Robo.tap(game, at[0] - camera.getMinX(), at[1] - camera.getMinY());
    }

    private Player player() {
        return get(game, "player");
    }

    private Scene scene() {
        return get(game, "scene");
    }

    /** Puts the creature on the player's hit box and plays one frame. */
    private void feed(IEntity creature) {
        // The hit box's top-left in scene coordinates; a creature placed there overlaps it, and
        // 0.05 s runs one frame of collision checks.
        Rectangle box = get(player(), "hitBox");
        float[] at = box.convertLocalToSceneCoordinates(0, 0);
        creature.setPosition(at[0], at[1]);
        idle(0.05);
    }

    /** Puts the creature over the player, so that its own hit box touches the player. */
    private void meet(Swimmer creature) {
        // Uses the player's own position instead of its hit box, so the creature's hit box is what
        // touches the player.
        creature.setPosition(player().getX(), player().getY());
        idle(0.05);
    }

    private void tilt(float x, float y) {
        SensorManager manager = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        // Sends x, y and 0 as one accelerometer reading to every registered listener.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {x, y, 0}).setTimestamp(1).build());
    }

    private float velocityX() {
        return Robo.<PhysicsHandler>get(player(), "physicsHandler").getVelocityX();
    }

    private String started() {
        Intent next = shadowOf(game).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private int played(int sound) {
        // Reads the play count of Sound number sound. In these tests, index 0 plays on eating, 1
        // on a win, and 2 on the loss path.
        return get(Robo.<Sound[]>get(new AudioPlayer(), "sounds")[sound], "mPlayCount");
    }

    @Test
    public void levelStartShowsTipOrFactAndTouchToPlayShowsHud() {
        start(0);
        Scene panel = scene().getChildScene();
        assertSame(get(game, "startScene"), panel);
        assertTrue(get(game, "tipRegion") != null);
        assertFalse(game.hud.isVisible());
        // The HUD stays hidden behind the start panel, and its level label is one-based.
        assertEquals("1", Robo.<TextBlock>get(game.hud, "levelLabel").getText());
        // Level 0 is 720 wide, with 6 small, 2 medium and 1 big fish; level 3 is 960 wide.
        assertEquals(720, GameActivity.levelWidth);
        assertEquals(6, GameActivity.smallFishes.size());
        assertEquals(2, GameActivity.medFishes.size());
        assertEquals(1, GameActivity.bigFishes.size());

        tap(get(game, "touchToPlaySprite"));
        idle(1);
        assertFalse(scene().hasChildScene());
        assertTrue(game.hud.isVisible());
        assertEquals(1f, get(game.hud, "mAlpha"), 0.01f);

        start(3);
        // Level 3 shows a fact instead of a tip: no tip region, and the fact text comes from
        // R.string.fact_3.
        assertNull(get(game, "tipRegion"));
        assertEquals("Did you know: \n " + game.getString(R.string.fact_3),
                get(get(game, "factText"), "mText"));
        assertEquals("4", Robo.<TextBlock>get(game.hud, "levelLabel").getText());
        assertEquals(960, GameActivity.levelWidth);
    }

    @Test
    public void tiltSteersWithSavedSensitivity() {
        // Sensitivity 2 is saved before start, and with it a tilt of 1 gives an x velocity of 90.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAMESETTINGS", 0).edit()
                .putInt("sensibility", 2).commit();
        play(0);
        float x = player().getX();
        tilt(1, 0);
        assertEquals(90, velocityX(), 0.01f);
        idle(0.5);
        // Half a second at 90 px/s moves about 45 px, safely over the 30 px checked.
        assertTrue(player().getX() > x + 30);
    }

    @Test
    public void eatingSmallerFishScoresAndCrossingAThirdGrows() {
        play(0);
        long score = game.hud.getScore();
        feed(GameActivity.smallFishes.get(0));
        // A small fish adds 30 points, one popup reading "30", and one play of sound 0.
        assertEquals(score + 30, game.hud.getScore());
        assertEquals(1, GameActivity.scorePopups.size());
        assertEquals("30", get(GameActivity.scorePopups.get(0), "mText"));
        assertEquals(1, played(0));
        assertEquals(0, player().getStage());

        // Three more small fish, four in all at level 0, reach stage 1 and a scale of 0.7.
        for (int i = 0; i < 3; i++) {
            feed(GameActivity.smallFishes.get(0));
        }
        assertEquals(1, player().getStage());
        assertEquals(0.7f, get(player(), "mScaleX"), 0.001f);
        assertFalse("the extra fish comes from level 4 on", Robo.<ExtraFish>get(game, "extraFish").isOnScreen());
    }

    @Test
    public void biggerFishCostsACoinAndSendsThePlayerHomeGlowing() {
        play(0);
        // After 6 s the player is not glowing, so the glow checked next comes from the hit.
        idle(6);
        assertFalse(player().isGlowing());
        float homeX = get(player(), "homeX");
        int coins = game.hud.getCoins();
        // A medium fish costs one coin. The player glows and retreats, and within a second is back
        // within 1 px of homeX.
        meet(GameActivity.medFishes.get(0));
        assertEquals(coins - 1, game.hud.getCoins());
        assertTrue(player().isGlowing());
        assertTrue(player().isRetreating());
        idle(1);
        assertFalse(player().isRetreating());
        assertEquals(homeX, player().getX(), 1f);
    }

    @Test
    public void poisonFishReversesControlsAndJellyfishMakesThePlayerAttack() {
        play(2);
        // After the poison fish, a positive tilt gives a negative velocity; 4 s later the reversal
        // is gone.
        feed(GameActivity.poisonFishes.get(0));
        tilt(1, 0);
        assertTrue(velocityX() < 0);
        idle(4);
        tilt(1, 0);
        assertTrue(velocityX() > 0);

        // While attacking after a jellyfish, the player ignores tilt and has zero velocity.
        feed(GameActivity.jellyfishes.get(0));
        assertTrue(player().isAttacking());
        tilt(1, 0);
        assertEquals(0, velocityX(), 0);
    }

    @Test
    public void growingFromLevelFourBringsInTheExtraFish() {
        play(3);
        // At level 3, six small fish reach stage 1, and growing brings the extra fish on screen.
        for (int i = 0; i < 6; i++) {
            feed(GameActivity.smallFishes.get(0));
        }
        assertEquals(1, player().getStage());
        assertTrue(Robo.<ExtraFish>get(game, "extraFish").isOnScreen());
    }

    @Test
    public void risingCoinAddsACoin() {
        play(0);
        // Adding 81 points at once makes one power-up appear within a frame, and eating it adds a
        // coin.
        game.hud.addScore(81);
        idle(0.05);
        assertEquals(1, GameActivity.powerUps.size());
        int coins = game.hud.getCoins();
        feed(GameActivity.powerUps.get(0));
        assertEquals(coins + 1, game.hud.getCoins());
    }

    @Test
    public void fullBarWinsSavesNextLevelAndRightButtonOpensMap() {
        play(0);
        // Progress of 27, plus one small fish, fills the bar at level 0 and wins.
        game.hud.addProgress(27);
        feed(GameActivity.smallFishes.get(0));
        idle(1);
        assertSame(get(game, "bonusScene"), scene().getChildScene());
        // Tile 0 of the result title is the win picture; the loss test expects tile 1.
        assertEquals(0, tile(get(game, "resultTitleSprite")));
        assertEquals("1", get(get(game, "bonusText1"), "mText"));
        assertEquals("Total: " + game.hud.getScore(), get(get(game, "totalText"), "mText"));
        // Winning level 0 saves level 1 as the next level.
        assertEquals(1, prefs("preferences").getInt("level", -1));
        assertEquals(1, played(1));
        assertPanelStaysAndLevelStopped();
        // Eating after the win does not play the win sound again.
        feed(GameActivity.smallFishes.get(0));
        assertEquals(1, played(1));

        // The right button opens the map and finishes this activity.
        tap(get(game, "rightButtonSprite"));
        assertEquals(Map.class.getName(), started());
        assertTrue(game.isFinishing());
    }

    @Test
    public void winLeftButtonClosesTheGame() {
        play(0);
        game.hud.addProgress(29);
        feed(GameActivity.smallFishes.get(0));
        idle(1);
        // The left button finishes the game without starting anything.
        tap(get(game, "leftButtonSprite"));
        assertTrue(game.isFinishing());
        assertNull(started());
    }

    @Test
    public void winningTheLastLevelAsksForTheScoreThenShowsTheEnding() {
        play(14);
        // Winning level 14, the last, resets the saved level to 0 and asks for a name; OK then
        // opens the ending.
        game.hud.addProgress(119);
        feed(GameActivity.smallFishes.get(0));
        idle(1);
        assertEquals(0, prefs("preferences").getInt("level", -1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        assertEquals(Ending.class.getName(), started());
    }

    /** Back, then pausing and resuming the game, leave the win or loss panel up. */
    private void assertPanelStaysAndLevelStopped() {
        // Back, then pause and resume, must not close the panel or show the HUD again.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
        controller.pause().resume();
        idle(1);
        assertSame(get(game, "bonusScene"), scene().getChildScene());
        assertFalse(game.hud.isVisible());
    }

    private AlertDialog lose() {
        play(0);
        // Score 12 and no coins, so the big fish's hit after the 6 s wait loses the level, saving
        // level 0 and life 3.
        game.hud.addScore(12);
        game.hud.setCoins(0);
        idle(6);
        meet(GameActivity.bigFishes.get(0));
        idle(1);
        assertSame(get(game, "bonusScene"), scene().getChildScene());
        assertEquals(1, tile(get(game, "resultTitleSprite")));
        assertEquals(0, prefs("preferences").getInt("level", -1));
        assertEquals(3, prefs("preferences").getInt("life", -1));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void hitWithNoCoinLosesAndOkSavesTheHighScore() {
        AlertDialog dialog = lose();
        long score = game.hud.getScore();
        assertEquals("You scored : " + score + "\nEnter your name:", shadowOf(dialog).getMessage().toString());
        // The dialog's view has an EditText as its first child, prefilled with "anonymous".
        EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals("anonymous", name.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        ScoreStore store = new ScoreStore(game);
        assertEquals("anonymous", store.getName(0));
        assertEquals(score, store.getScore(0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void lossCancelClosesWithoutSaving() {
        AlertDialog dialog = lose();
        assertPanelStaysAndLevelStopped();
        // Meeting the big fish again after the loss leaves sound 2 at one play.
        meet(GameActivity.bigFishes.get(0));
        assertEquals(1, played(2));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        // Cancel stores nothing: the top high score is still 0.
        assertEquals(0, new ScoreStore(game).getScore(0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseMenuFromHudOrBackTogglesAndQuits() {
        play(0);
        // A tap at camera (20, 20), near the top-left corner, opens the pause menu.
        Robo.tap(game, 20, 20);
        idle(1);
        assertSame(get(game, "menuScene"), scene().getChildScene());
        float x = GameActivity.smallFishes.get(0).getX();
        idle(0.5);
        // Creature positions stay fixed while the pause menu is up.
        assertEquals("the game stands still under the pause menu", x, GameActivity.smallFishes.get(0).getX(), 0);
        AnimatedSprite sound = get(game, "soundButton");
        tap(sound);
        // The sound button clears the static soundEnabled flag and shows tile 1.
        assertFalse(AudioPlayer.soundEnabled);
        assertEquals(1, tile(sound));
        tap(get(game, "resumeButton"));
        idle(1);
        assertFalse(scene().hasChildScene());

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
        assertSame(get(game, "menuScene"), scene().getChildScene());
        controller.pause();
        // The sound setting is written to "sndoptions" when the activity pauses.
        assertFalse(prefs("sndoptions").getBoolean("sound", true));
        controller.resume();
        idle(1);
        tap(get(game, "quitButton"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void musicLoopsWhileOnAndPausesWithTheGame() {
        prefs("sndoptions").edit().putBoolean("music", true).commit();
        play(0);
        // With music on, it loops while playing, stops on pause and plays again on resume.
        Music music = get(new AudioPlayer(), "music");
        assertTrue(music.isPlaying());
        assertTrue(get(music, "mLooping"));
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());
    }
}
