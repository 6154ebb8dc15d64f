/*
 * Runs one level of a fish-eating game built on AndEngine, with AdMob banner and interstitial ads.
 * onCreate calls readLevel, which reads the level size, spawn flags and catch quotas from a string
 * resource. The engine load callbacks then load fonts, sounds and texture atlases, create the HUD,
 * the player and the static active and pool lists, and build the game, result and start scenes.
 * The start scene is shown first; a GameUpdateHandler is registered on the game scene, and
 * spawnTimedEntities, spawnByTimer and checkCollisions are package-visible for other classes in
 * this package. Eating fish adds HUD progress, while contact with bigger fish, bombs or the extra
 * fish spends HUD coins as lives. A win or loss saves state through ScoreStore and raises the
 * result panel, and onAreaTouched routes the touches on that panel, the HUD and the start scene.
 */
package com.talvovex.fish;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvovex.ads.AdController;
import com.talvovex.common.ScoreStore;
import com.talvovex.common.audio.AudioPlayer;
import com.talvovex.common.audio.SoundOptions;
import com.talvovex.common.game.Game;
import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.config.Constants;
import com.talvovex.fish.creature.Tree;
import com.talvovex.fish.creature.WalkingAnimal;
import com.talvovex.fish.effect.ScorePopup;
import com.talvovex.fish.effect.Ripple;
import com.talvovex.fish.effect.SplashEffect;
import com.talvovex.fish.entity.Player;
import com.talvovex.fish.g.Bomb;
import com.talvovex.fish.g.PowerUp;
import com.talvovex.fish.h.GameSettings;
import com.talvovex.fish.hud.GameHud;
import com.talvovex.fish.spawn.ExtraFish;
import com.talvovex.fish.spawn.SmallFish;
import com.talvovex.fish.spawn.PoisonFish;
import com.talvovex.fish.spawn.Jellyfish;
import com.talvovex.fish.spawn.MediumFish;
import com.talvovex.fish.spawn.BigFish;
import com.talvovex.text.TiledFont;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class GameActivity extends Game implements IAccelerometerListener {
	private static final int STATE_READY = 0;
	private static final int STATE_PLAYING = 1;
	private static final int STATE_OVER = 2;

	/**
	 * Design resolution of the camera. Popups, the start scene, the pause menu and the result
	 * panel are placed at the camera centre minus half these sizes, which is the top-left of the
	 * visible area.
	 */
	public static final int BASE_WIDTH = 720;
	public static final int BASE_HEIGHT = 480;

	/**
	 * Level size in pixels. It is static and readLevel overwrites it from the level resource.
	 * Spawn positions, camera bounds, the background and the particle emitter all read it.
	 */
	public static int levelWidth = BASE_WIDTH;
	public static int levelHeight = BASE_HEIGHT;

	/**
	 * Atlas
	 */
	private BoundCamera camera;
	/**
	 * Packed with BlackPawnTextureBuilder in loadGraphics. The first holds sprites, the second
	 * background art and the third only the extra fish.
	 */
	private BuildableBitmapTextureAtlas mainAtlas, backgroundAtlas, extraAtlas;

	private TiledTextureRegion playerTiles, freezeTiles;
	private TextureRegion shieldRegion;

	private TextureRegion bubbleRegion, gumRegion;

	private TextureRegion levelBackgroundRegion, platformRegion, lightRegion;
	private TiledTextureRegion treeTiles, walkAnimalTiles, jellyfishTiles;

	private TiledTextureRegion smallFishTiles, medFishTiles, bigFishTiles, extraFishTiles, itemTiles,
			bombTiles, poisonFishTiles;
	/**
	 * Each entity kind has a pair of static lists. The first holds live entities, which the
	 * collision loops walk and the timed spawner counts against quotas. The second is the pool: a
	 * spawn method creates a new instance only when the pool is empty and otherwise calls the
	 * class's obtain. createScene replaces every list with a new one.
	 */
	public static ArrayList<SmallFish> smallFishes, smallFishPool;
	public static ArrayList<MediumFish> medFishes, medFishPool;
	public static ArrayList<BigFish> bigFishes, bigFishPool;
	public static ArrayList<PowerUp> powerUps, powerUpPool;
	public static ArrayList<Bomb> bombs, bombPool;
	/**
	 * Taken from the first spawn entry of the level; spawnByTimer drops bombs only when it is
	 * true.
	 */
	private boolean hasBombs = false;

	public static ArrayList<Ripple> ripples, ripplePool;
	public static ArrayList<ScorePopup> scorePopups, scorePopupPool;
	public static ArrayList<Jellyfish> jellyfishes, jellyfishPool;
	public static ArrayList<PoisonFish> poisonFishes, poisonFishPool;

	/**
	 * Catches per kind. createScene resets them and showResult writes them onto the result panel.
	 */
	private int smallFishEaten, medFishEaten, bigFishEaten;
	/**
	 * Millisecond timestamps for the timed fish spawns. createScene does not set them, so they
	 * start at zero and the first check in spawnTimedEntities passes at once.
	 */
	private long lastSmallFishSpawn;
	private long lastMedFishSpawn;
	private long lastBigFishSpawn;
	private long lastJellyfishSpawn;
	private long lastPoisonFishSpawn;
	/**
	 * Item timestamps are in whole seconds. createScene sets them to the current second, so each
	 * item waits one full interval before it first appears.
	 */
	private long lastScoreItemSpawn;
	private long lastGlowItemSpawn;
	private long lastBombSpawn;
	/**
	 * Value 0, 1 or 2 from getDifficultyTier. It picks the tier-suffixed texture files and is
	 * passed to new medium, big and extra fish.
	 */
	private int difficultyTier;
	private boolean playing;
	private SoundOptions soundOptions;

	/**
	 * Ads
	 */

	private AdController adManager;

	/**
	 * Sounds
	 */

	private Sound gumSound;
	/**
	 * Only handed to AudioPlayer.setSounds in loadSounds. The rest of the class plays sounds
	 * through AudioPlayer by index.
	 */
	private Sound finishSound;
	private Sound overSound;
	private Sound explosionSound;

	/**
	 * Player
	 */
	private Player player;
	private GameSettings gameSettings;
	/**
	 * Static, rebuilt in createScene from the dialog bubble and the three fish tile regions.
	 */
	public static SplashEffect fishSprites;
	/**
	 * Shown as a child scene before play starts. Its touch-to-play sprite hides it and gives the
	 * camera back to the player.
	 */
	private Scene startScene;
	private TextureRegion touchToPlayRegion;
	private Sprite touchToPlaySprite;

	/**
	 * Hud
	 */

	private TextureRegion dialogRegion, tipRegion, hudRegion;
	private ExtraFish extraFish;
	private BitmapTextureAtlas titleFontAtlas;
	private Font titleFont;
	Font font;
	private TiledFont numberFont;
	BitmapTextureAtlas fontAtlas;
	GameHud hud;
	ScoreStore scoreStore;

	/**
	 * Level
	 */
	private int bonusType;
	/**
	 * currentLevel is zero-based, since the level resource and the tip images use currentLevel +
	 * 1. lives comes from ScoreStore and becomes the HUD coin count that loseLife spends.
	 */
	private int currentLevel, lives;
	/**
	 * progressGoal becomes the HUD maximum progress. The quotas are both the initial counts and
	 * the live caps for timed spawns.
	 */
	private int progressGoal;
	private int smallFishQuota, medFishQuota, bigFishQuota;
	private int jellyfishQuota;
	private int poisonFishQuota;

	/**
	 * Bonus
	 */

	private ChangeableText factText;
	private ChangeableText totalText, bonusText1, bonusText2, bonusText3;
	private AnimatedSprite resultTitleSprite, rightButtonSprite;
	private TiledTextureRegion resultTitleTiles;
	private Sprite leftButtonSprite;
	private TiledTextureRegion rightButtonTiles;
	private TextureRegion leftButtonRegion;

	/**
	 * Admob
	 */
	private AdView adView = null;
	private InterstitialAd interstitialAd = null;
	/**
	 * Static, so the count persists across activity instances in the same process. Because the
	 * check comes before the increment, this path shows at most five interstitials.
	 */
	private static int interstitialShowCount = 0;

	/**
	 * Puts the start scene up at the visible top-left, has the camera chase it and hides the HUD.
	 * Then it may show an ad: with an interstitial it still needs a second roll, the cap and
	 * isReady, otherwise the AdController shows one.
	 */
	private void showInterstitialAd() {
		// For example, a camera centre of (500, 300) gives a top-left of (140, 60).
		float centerX = camera.getCenterX() - BASE_WIDTH * 0.5f;
		float centerY = camera.getCenterY() - BASE_HEIGHT * 0.5f;

		camera.setChaseEntity(startScene);
		showChildSceneAt(startScene, false, false, centerX, centerY);
		hud.setVisible(false);

		// nextInt(100) yields 0 to 99, so "<= 60" passes 61 of the 100 values. The same holds for
		// the second roll.
		int percentage = new Random(System.currentTimeMillis()).nextInt(100);
		if (percentage <= 60) {

			boolean whichOne = interstitialShowCount < 5
					&& new Random().nextInt(100) <= 60;
			if (whichOne && interstitialAd != null && interstitialAd.isReady()) {
				interstitialShowCount++;
				interstitialAd.show();
			} else {
				adManager.showAd();
			}

		}
	}

	/**
	 * Builds the result panel once. It holds a centred background, a two-tile title (0 for a win,
	 * 1 for a loss), three fish icons with their catch counts, a total and two buttons. The
	 * buttons are touch areas that onAreaTouched handles. showResult moves the panel to the camera
	 * before attaching it.
	 */
	private void buildBonusScene() {
		bonusScene = new Scene();
		bonusScene.setBackgroundEnabled(false);
		Sprite bg = new Sprite(0, 0, backgroundRegion);
		// Centres the background in the base size. A 600 by 400 image lands at (60, 40).
		bg.setPosition((BASE_WIDTH - bg.getWidth()) / 2, (BASE_HEIGHT - bg.getHeight()) / 2);

		resultTitleSprite = new AnimatedSprite(0, 70, resultTitleTiles);
		bg.attachChild(resultTitleSprite);

		AnimatedSprite s1 = new AnimatedSprite(86, 164, smallFishTiles);
		AnimatedSprite s2 = new AnimatedSprite(223, 156, medFishTiles);
		AnimatedSprite s3 = new AnimatedSprite(345, 141, bigFishTiles);
		bg.attachChild(s1);
		bg.attachChild(s2);
		bg.attachChild(s3);

		// Each text reserves room for 100 characters, which bounds what setText may write later.
		bonusText1 = new ChangeableText(98, 230, titleFont, "Bonus: ", HorizontalAlign.LEFT, 100);
		bonusText2 = new ChangeableText(251, 230, titleFont, "Bonus: ", HorizontalAlign.LEFT, 100);
		bonusText3 = new ChangeableText(410, 230, titleFont, "Bonus: ", HorizontalAlign.LEFT, 100);
		bg.attachChild(bonusText1);
		bg.attachChild(bonusText2);
		bg.attachChild(bonusText3);

		totalText = new ChangeableText(96, 276, titleFont, "Total: ", HorizontalAlign.LEFT, 100);
		bg.attachChild(totalText);

		leftButtonSprite = new Sprite(70, 328, leftButtonRegion);
		rightButtonSprite = new AnimatedSprite(324, 328, rightButtonTiles);
		bg.attachChild(leftButtonSprite);
		bg.attachChild(rightButtonSprite);

		bonusScene.registerTouchArea(leftButtonSprite);
		bonusScene.registerTouchArea(rightButtonSprite);

		bonusScene.attachChild(bg);
		bonusScene.setOnAreaTouchListener(this);
		// Stays at y Constants.currentHeight until showResult sets the real position.
		bonusScene.setPosition(0, Constants.currentHeight);

	}

	private Scene bonusScene;

	/**
	 * The title and the right button switch to their win tiles. The title is then re-centred
	 * across the panel width.
	 */
	private void fillWinPanel() {
		AudioPlayer.playSound(1);
		resultTitleSprite.setCurrentTileIndex(0);
		ViewUtils.centerSpriteX(resultTitleSprite, backgroundRegion.getWidth());
		totalText.setText("Total: " + hud.getScore());
		rightButtonSprite.setCurrentTileIndex(0);
	}

	/**
	 * Same as fillWinPanel, but with tile 1 and sound index 2.
	 */
	private void fillLossPanel() {
		AudioPlayer.playSound(2);
		resultTitleSprite.setCurrentTileIndex(1);
		ViewUtils.centerSpriteX(resultTitleSprite, backgroundRegion.getWidth());
		totalText.setText("Total: " + hud.getScore());
		rightButtonSprite.setCurrentTileIndex(1);
	}

	// ===============================================================
	// METHODS
	// ===============================================================

	private void spawnSmallFish(float xFromStart) {
		// The value -200 is a sentinel that makes the fish enter just outside the left or right
		// edge, each about half the time. Any other argument is ignored and x is random across the
		// level.
		float x, y;
		if (xFromStart == -200) {
			if (MathUtils.random(0, 1) > 0.5f)
				x = levelWidth + 50;
			else
				x = -50;
		} else
			x = MathUtils.random(0, levelWidth);
		// Keeps one tile height clear at the top and bottom. A level height of 480 with a 40-pixel
		// tile gives y from 40 to 440.
		y = MathUtils.random(smallFishTiles.getTileHeight(), levelHeight - smallFishTiles.getTileHeight());

		if (smallFishPool.isEmpty())
			new SmallFish(x, y, smallFishTiles).attachTo(scene);
		else
			SmallFish.obtain(x, y);
	}

	/**
	 * Spawns splash
	 */
	private void spawnRipple(float x, float y, boolean byPlayer) {
		// Only catches by the player play sound 0 and the taunt. Fish eaten by other fish show a
		// silent ripple.
		if (byPlayer) {
			AudioPlayer.playSound(0);
			player.playTaunt();
		}

		// A new Ripple is created and attached only when the pool is empty; otherwise
		// Ripple.obtain reuses one at (x, y).
		if (ripplePool.isEmpty()) {
			Ripple ripple = new Ripple(x, y, gumRegion);
			ripple.attachTo(scene);
			if (byPlayer)
				ripple.setScale(0.0f);
			else
				ripple.setScale(0.0f);
		} else {
			Ripple ripple = Ripple.obtain(x, y);
			if (byPlayer)
				ripple.setScale(0.0f);
			else
				ripple.setScale(0.0f);
		}
	}

	/**
	 * Type 3 is a bomb placed between y 50 and half the level height. Other types are power-ups
	 * that start 60 to 80 pixels below the bottom edge, so a level height of 480 gives y from 540
	 * to 560. checkPowerUpCollisions reads the type back: 0 adds score, 1 adds a coin, 2 makes the
	 * player glow.
	 */
	private void spawnItem(int type) {
		float x = MathUtils.random(0, levelWidth);
		if (type == 3) {
			float y = MathUtils.random(50, levelHeight / 2);
			if (bombPool.isEmpty())
				new Bomb(x, y, bombTiles).attachTo(scene);
			else
				Bomb.obtain(x, y);
		} else {
			float y = levelHeight + 50 + MathUtils.random(10, 30);
			if (powerUpPool.isEmpty())
				new PowerUp(x, y, itemTiles, type).attachTo(scene);
			else
				PowerUp.obtain(x, y, type);
		}
	}

	/**
	 * Score dialog
	 */
	final void showScoreDialog(final boolean lastLevel) {

		// If the activity window has no focus, no dialog appears and no name is asked for.
		if (!hasWindowFocus())
			return;

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Congratulations");
		alert.setMessage("You scored : " + hud.getScore() + "\nEnter your name:");

		final LinearLayout linear = new LinearLayout(this);
		final EditText name = new EditText(this);
		name.setText("anonymous");
		name.setSingleLine();

		// -1 is MATCH_PARENT for both width and height.
		linear.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		name.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		linear.setPadding(20, 0, 20, 0);

		linear.addView(name);
		alert.setView(linear);

		// Both listeners get the activity and lastLevel. The Ok listener also gets the field to
		// read the name from.
		alert.setPositiveButton("Ok", new SaveScoreClickListener(this, name, lastLevel));

		alert.setNegativeButton("Cancel", new ExitClickListener(this, lastLevel));

		alert.show();

	}

	/**
	 * Uses the same edge and random placement as spawnSmallFish. Only newly created fish receive
	 * difficultyTier.
	 */
	private void spawnMedFish(float xFromStart) {
		float x, y;
		if (xFromStart == -200) {
			if (MathUtils.random(0, 1) > 0.5f)
				x = levelWidth + 50;
			else
				x = -50;
		} else
			x = MathUtils.random(0, levelWidth);
		y = MathUtils.random(medFishTiles.getTileHeight(), levelHeight - medFishTiles.getTileHeight());

		if (medFishPool.isEmpty())
			new MediumFish(difficultyTier, x, y, medFishTiles).attachTo(scene);
		else
			MediumFish.obtain(x, y);
	}

	/**
	 * The popup shows before progress is added, so even the winning catch shows one. addProgress
	 * returning 1 wins the level. 0 grows the player, and from level index 3 on it may bring in
	 * the extra fish. Other results do nothing more.
	 */
	private void onFishEaten(int value) {
		// showBonusPopup multiplies the value by ten, so a catch worth 3 shows 30.
		showBonusPopup(value);
		int state = hud.addProgress(value);
		if (state == 1)
			showResult(true);
		else if (state == 0) {
			player.grow();
			if (player.getStage() >= 0 && hud.getLevel() > 2)
				showExtraFish();
		}
	}

	/**
	 * A win that reaches level index 15 saves a reset state and posts EndingScoreDialogTask. Any
	 * other win saves the current coins with the next level index. A loss saves a reset coin count
	 * at the same level and posts ScoreDialogTask. In every case the panel is then filled, placed
	 * at the camera and attached.
	 */
	private void showResult(boolean won) {
		if (won) {
			fillWinPanel();
			// For example, level index 14 gives 15, which takes the final-level branch.
			if (hud.getLevel() + 1 >= 15) {
				// Remove level count to zero to proceed next level
				scoreStore.saveState(3, 0, hud.getScore(), true);
				runOnUiThread(new EndingScoreDialogTask(this));
			} else
				scoreStore.saveState(hud.getCoins(), hud.getLevel() + 1, hud.getScore(), false);
		} else

		{
			fillLossPanel();
			scoreStore.saveState(3, hud.getLevel(), hud.getScore(), true);
			runOnUiThread(new ScoreDialogTask(this));
		}
		// set up bonusScene
		bonusText1.setText("" + smallFishEaten);
		bonusText2.setText("" + medFishEaten);
		bonusText3.setText("" + bigFishEaten);
		// set position to camera Position
		bonusScene.setPosition(camera.getCenterX() - BASE_WIDTH * 0.5f, camera.getCenterY()
				- BASE_HEIGHT * 0.5f);
		playing = false;
		// Back and a new child scene (the pause menu) stay off while the panel is up.
		this.backEnabled = false;
		this.transitionReady = false;

		// In AndEngine this keeps drawing the game behind the panel, but stops its updates and
		// touches while the panel is up.
		scene.setChildScene(bonusScene, false, true, true);

		hud.setVisible(false);
	}

	/**
	 * Uses the same placement rules as spawnSmallFish, with the big fish tile height.
	 */
	private void spawnBigFish(float xFromStart) {
		float x, y;
		if (xFromStart == -200) {
			if (MathUtils.random(0, 1) > 0.5f)
				x = levelWidth + 50;
			else
				x = -50;
		} else
			x = MathUtils.random(0, levelWidth);
		y = MathUtils.random(bigFishTiles.getTileHeight(), levelHeight
				- bigFishTiles.getTileHeight());

		if (bigFishPool.isEmpty())
			new BigFish(difficultyTier, x, y, bigFishTiles).attachTo(scene);
		else
			BigFish.obtain(x, y);
	}

	/**
	 * Parse array from string
	 */
	private String[] parseLevelArray(String str) {
		// Drops the first and last characters and splits on commas, so "[720,480]" gives "720" and
		// "480". Entries are not trimmed, so the resource must not put spaces after commas for
		// parseInt to succeed.
		return str.substring(1, str.length() - 1).split(",");
	}

	private void spawnPoisonFish(float x) {
		// The caller supplies x; timed spawns pass levelWidth + 100, just past the right edge.
		float y = MathUtils.random(poisonFishTiles.getTileHeight(), levelHeight
				- poisonFishTiles.getTileHeight());
		if (poisonFishPool.isEmpty())
			new PoisonFish(x, y, poisonFishTiles).attachTo(scene);
		else
			PoisonFish.obtain(x, y);
	}

	// ===============================================================
	// SYSTEM
	// ===============================================================

	/**
	 * Reads level
	 */
	private void readLevel() {
		// The level comes from ScoreStore, then from the "level" intent extra. With no extras,
		// getExtras returns null and the exception is swallowed, so the stored level stays. Extras
		// without that key yield 0.
		soundOptions = new SoundOptions(this);
		scoreStore = new ScoreStore(this);
		currentLevel = scoreStore.getLevel();
		try {
			Bundle extras = getIntent().getExtras();
			currentLevel = extras.getInt("level");
		} catch (Exception e) {
		}

		lives = scoreStore.getLife();

		progressGoal = 0;
		smallFishQuota = 0;
		medFishQuota = 0;
		bigFishQuota = 0;

		// The resource is a list of three bracketed groups separated by semicolons: size, spawn
		// and bonus. A missing resource makes getIdentifier return 0 and getString throw.
		int res = getResources().getIdentifier("level_" + (currentLevel + 1), "string",
				getApplicationContext().getPackageName());
		String level = getResources().getString(res);
		String[] levelStr = level.split(";");

		// Level size
		String levelSizeStr[] = parseLevelArray(levelStr[0]);
		levelWidth = Integer.parseInt(levelSizeStr[0]);
		levelHeight = Integer.parseInt(levelSizeStr[1]);

		// Spawn
		String spawnStr[] = parseLevelArray(levelStr[1]);
		// The spawn group holds a bomb flag, the jellyfish quota and the poison fish quota, so
		// "[1,2,1]" means bombs, two jellyfish and one poison fish.
		hasBombs = Integer.parseInt(spawnStr[0]) != 0;
		jellyfishQuota = Integer.parseInt(spawnStr[1]);
		poisonFishQuota = Integer.parseInt(spawnStr[2]);

		String bonusStr[] = parseLevelArray(levelStr[2]);
		bonusType = Integer.parseInt(bonusStr[0]);
		// Only bonus type 0 is read, as goal and then small, medium and big quotas. "[0,30,8,4,2]"
		// sets a goal of 30 and quotas of 8, 4 and 2. Any other type leaves them all at 0.
		switch (bonusType) {
			case 0 :
				progressGoal = Integer.parseInt(bonusStr[1]);
				smallFishQuota = Integer.parseInt(bonusStr[2]);
				medFishQuota = Integer.parseInt(bonusStr[3]);
				bigFishQuota = Integer.parseInt(bonusStr[4]);
				break;
		}
	}

	private int getDifficultyTier() {
		// Levels 0 to 4 give tier 0, 5 to 9 give tier 1 and 10 up give tier 2; currentLevel 7
		// gives 1.
		return currentLevel > 9 ? 2 : (currentLevel > 4 ? 1 : 0);
	}

	/**
	 * Spawns initial entities
	 */
	private void spawnInitialEntities() {
		// Random x lies in -100 to levelWidth + 100 and can never equal -200. Starting fish are
		// therefore spread across the level rather than at the edges. Poison fish use this x
		// directly, so they can start up to 100 pixels outside.
		for (int i = 0; i < smallFishQuota; i++)
			spawnSmallFish(MathUtils.random(-100, levelWidth + 100));
		for (int i = 0; i < medFishQuota; i++)
			spawnMedFish(MathUtils.random(-100, levelWidth + 100));
		for (int i = 0; i < bigFishQuota; i++)
			spawnBigFish(MathUtils.random(-100, levelWidth + 100));
		for (int i = 0; i < jellyfishQuota; i++)
			spawnJellyfish();
		for (int i = 0; i < poisonFishQuota; i++)
			spawnPoisonFish(MathUtils.random(-100, levelWidth + 100));
	}

	/**
	 * Timed entities
	 */
	final void spawnTimedEntities() {
		// Fish timing uses milliseconds. A small fish is added on every call that finds the live
		// count below quota, since the interval check only needs one millisecond.
		long now = System.currentTimeMillis();
		if (smallFishes.size() < smallFishQuota) {
			if (now - lastSmallFishSpawn > 0) {
				spawnSmallFish(-200);
				lastSmallFishSpawn = now;
			}
		}
		float factor = 1;
		if (player.getStage() == 1)
			factor = 0.5f;
		else if (player.getStage() > 1)
			factor = 0.7f;
		// From stage 1 the medium cap is scaled. With a quota of 5 at stage 1 the cap is 2.5, so
		// spawning continues while two or fewer are alive.
		if (medFishes.size() < factor * medFishQuota) {
			if (now - lastMedFishSpawn > 4000) {
				spawnMedFish(-200);
				lastMedFishSpawn = now;
			}
		}
		factor = 1;
		// From stage 2 the big fish cap halves. A quota of 3 gives 1.5, so spawning continues
		// while one or none are alive.
		if (player.getStage() <= 1)
			factor = 1;
		else
			factor = 0.5f;
		if (bigFishes.size() < factor * bigFishQuota) {
			if (now - lastBigFishSpawn > 3000) {
				spawnBigFish(-200);
				lastBigFishSpawn = now;
			}
		}
		if (jellyfishes.size() < jellyfishQuota) {
			if (now - lastJellyfishSpawn > 2000) {
				spawnJellyfish();
				lastJellyfishSpawn = now;
			}
		}
		if (poisonFishes.size() < poisonFishQuota) {
			if (now - lastPoisonFishSpawn > 2500) {
				spawnPoisonFish(levelWidth + 100);
				lastPoisonFishSpawn = now;
			}
		}
	}

	/**
	 * Takes no position; the Jellyfish class places new and reused instances itself.
	 */
	private void spawnJellyfish() {
		if (jellyfishPool.isEmpty())
			new Jellyfish(jellyfishTiles).attachTo(scene);
		else
			Jellyfish.obtain();
	}

	private void createExtraFish() {
		// Created once, parked at x -1000 and not attached until showExtraFish.
		extraFish = new ExtraFish(difficultyTier, -1000, 0, extraFishTiles);
	}

	private void showExtraFish() {
		// Repeated calls do nothing while the extra fish is already on screen.
		if (!extraFish.isOnScreen()) {
			extraFish.attachTo(scene);
			extraFish.placeAtEdge(levelWidth, levelHeight);
		}
	}

	/**
	 * Checks collisions
	 */
	final void checkCollisions() {
		// While the player retreats after a hit, eating, damage and pickups pause, but fish still
		// eat each other.
		if (!player.isRetreating()) {
			checkPlayerCollisions();
			checkPowerUpCollisions();
		}
		checkEnemyCollisions();
	}

	/**
	 * Checks collisions of the player with alive entities or other stuff
	 */
	private void checkPlayerCollisions() {
		int i;
		SmallFish s;
		MediumFish m;
		BigFish b;
		Jellyfish jelly;
		PoisonFish poison;
		for (i = 0; i < smallFishes.size(); i++) {
			s = smallFishes.get(i);
			// Only visible fish count. A small fish is worth 3 minus the player stage, so stage 1
			// earns 2 and a popup of 20.
			if (player.collidesWith(s) && s.isVisible()) {
				spawnRipple(s.getX(), s.getY(), true);
				smallFishEaten++;
				s.recycle();
				onFishEaten(3 - player.getStage());
			}
		}
		for (i = 0; i < medFishes.size(); i++) {
			m = medFishes.get(i);
			// The player eats a medium fish at the same or a higher stage. Otherwise, contact with
			// a higher-stage fish costs a life unless the player is glowing.
			if (player.collidesWith(m) && player.getStage() >= m.getStage() && m.isVisible()) {
				spawnRipple(m.getX(), m.getY(), true);
				medFishEaten++;
				m.recycle();
				onFishEaten(4 - player.getStage());
			} else if (!player.isGlowing() && m.collidesWith(player) && m.getStage() > player.getStage()) {
				spawnRipple(player.getX(), player.getY(), true);
				loseLife();
			}
		}
		for (i = 0; i < bigFishes.size(); i++) {
			b = bigFishes.get(i);
			// Big fish use the same stage rule as medium ones, but always give 3.
			if (player.collidesWith(b) && player.getStage() >= b.getStage() && b.isVisible()) {
				spawnRipple(b.getX(), b.getY(), true);
				bigFishEaten++;
				b.recycle();
				onFishEaten(3);
			} else if (!player.isGlowing() && b.collidesWith(player) && b.getStage() > player.getStage()) {
				spawnRipple(player.getX(), player.getY(), true);
				loseLife();
			}
		}
		for (i = 0; i < jellyfishes.size(); i++) {
			jelly = jellyfishes.get(i);
			// Jellyfish only start the player's attack when it is not already attacking; they cost
			// no life here.
			if (player.collidesWith(jelly) && !player.isAttacking())
				player.attack();
		}
		for (i = 0; i < poisonFishes.size(); i++) {
			poison = poisonFishes.get(i);
			// Poison fish flash the player and are removed without points.
			if (player.collidesWith(poison)) {
				player.flash();
				spawnRipple(poison.getX(), poison.getY(), true);
				poison.recycle();
			}
		}

		// The extra fish costs a life on every contact, and glowing does not protect against it.
		if (extraFish.collidesWith(player)) {
			spawnRipple(player.getX(), player.getY(), true);
			loseLife();
		}
	}

	/**
	 * Checks collisions of the enemies
	 */
	private void checkEnemyCollisions() {
		// Medium fish eat small ones, and big fish eat small and medium ones, all without score.
		// The extra fish checks sit inside the big fish loop, so they run only while at least one
		// big fish is live and repeat once per big fish.
		int i, j;
		SmallFish s;
		BigFish b;
		MediumFish m;
		for (i = 0; i < medFishes.size(); i++) {
			m = medFishes.get(i);
			for (j = 0; j < smallFishes.size(); j++) {
				s = smallFishes.get(j);
				if (m.collidesWith(s) && s.isVisible()) {
					spawnRipple(s.getX(), s.getY(), false);
					s.recycle();
				}
			}
		}
		for (i = 0; i < bigFishes.size(); i++) {
			b = bigFishes.get(i);
			for (j = 0; j < smallFishes.size(); j++) {
				s = smallFishes.get(j);
				if (b.collidesWith(s) && s.isVisible()) {
					spawnRipple(s.getX(), s.getY(), false);
					s.recycle();
				} else if (extraFish.collidesWith(s) && s.isVisible()) {
					spawnRipple(s.getX(), s.getY(), false);
					s.recycle();
				}
			}
			for (j = 0; j < medFishes.size(); j++) {
				m = medFishes.get(j);
				if (b.collidesWith(m) && m.isVisible()) {
					spawnRipple(m.getX(), m.getY(), false);
					m.recycle();
				} else if (extraFish.collidesWith(m) && m.isVisible()) {
					spawnRipple(m.getX(), m.getY(), false);
					m.recycle();
				}
			}
			if (extraFish.collidesWith(b) && b.isVisible()) {
				spawnRipple(b.getX(), b.getY(), false);
				b.recycle();
			}
		}
	}

	/**
	 * Checks collisions with power-ups and bombs
	 */
	private void checkPowerUpCollisions() {
		int i, j;
		PowerUp b;
		Bomb bo;
		SmallFish s;
		MediumFish m;
		BigFish bi;
		// Each touched power-up is recycled before its type is read. Type 0 adds 5 points and a
		// popup of 50, type 1 adds one coin (one more life for loseLife), and type 2 starts the
		// glow that shields against bombs and bigger fish.
		for (i = 0; i < powerUps.size(); i++) {
			b = powerUps.get(i);
			if (player.collidesWith(b)) {
				AudioPlayer.playSound(0);
				player.playTaunt();
				b.recycle();
				switch (b.getType()) {
					case 0 :
						hud.addScore(5);
						showBonusPopup(5);
						break;
					case 1 :
						hud.addCoins(1);
						break;
					case 2 :
						player.showGlow();
						break;
				}
			}
		}

		for (i = 0; i < bombs.size(); i++) {
			bo = bombs.get(i);
			// Bombs already going off are skipped, so one explosion is not counted twice.
			if (bo.isDying())
				continue;

			// A bomb hit on an unglowing player ends all bomb checks for this call through the
			// return.
			if (bo.collidesWith(player) && !player.isGlowing()) {
				AudioPlayer.playSound(3);
				bo.die();
				loseLife();
				return;
			} else
				for (j = 0; j < smallFishes.size(); j++) {
					s = smallFishes.get(j);
					if (bo.collidesWith(s)) {
						AudioPlayer.playSound(3);
						bo.die();
						s.recycle();
						// Setting i past the end stops the outer loop after this bomb, so one
						// bomb-fish hit ends the bomb checks for this call. The medium and big
						// loops also test isDying before comparing.
						i = bombs.size() + 1;
						break;
					}
				}
			for (j = 0; j < medFishes.size() && !bo.isDying(); j++) {
				m = medFishes.get(j);
				if (bo.collidesWith(m)) {
					AudioPlayer.playSound(3);
					bo.die();
					m.recycle();
					i = bombs.size() + 1;
					break;
				}
			}
			for (j = 0; j < bigFishes.size() && !bo.isDying(); j++) {
				bi = bigFishes.get(j);
				if (bo.collidesWith(bi)) {
					AudioPlayer.playSound(3);
					bo.die();
					bi.recycle();
					i = bombs.size() + 1;
					break;
				}
			}
		}
	}

	/**
	 * Spawns items by time
	 */
	final void spawnByTimer() {
		// Item timers work in whole seconds, and the SPAWN_INTERVALS entries are compared as
		// seconds. Item 1 has no timer and spawns when the HUD reports a score tick.
		long now = System.currentTimeMillis() / 1000;
		// The comparison is strict. With an interval of 10 the item appears in the eleventh whole
		// second after the last one.
		if (now - lastScoreItemSpawn > Constants.SPAWN_INTERVALS[0]) {
			spawnItem(0);
			lastScoreItemSpawn = System.currentTimeMillis() / 1000;
		}
		if (hud.consumeScoreTick())
			spawnItem(1);
		if (now - lastGlowItemSpawn > Constants.SPAWN_INTERVALS[2]) {
			spawnItem(2);
			lastGlowItemSpawn = System.currentTimeMillis() / 1000;
		}
		// Bombs need both the level flag and their interval.
		if (hasBombs && now - lastBombSpawn > Constants.SPAWN_INTERVALS[3]) {
			spawnItem(3);
			lastBombSpawn = System.currentTimeMillis() / 1000;
		}
	}

	/**
	 * Deducts lives
	 */
	private void loseLife() {
		// Coins act as lives. With none left the loss panel appears; otherwise one is spent, the
		// HUD updates the player stage and the player retreats, which pauses player collisions.
		if (hud.getCoins() <= 0)
			showResult(false);
		else {
			hud.addCoins(-1);
			hud.updatePlayerStage(player);
			player.retreat();
		}
	}

	/**
	 * Goto map
	 */
	private void goToMap() {
		// Ends this activity before starting the map, so Back does not return to the finished
		// level.
		finish();
		Intent myIntent = new Intent(this, Map.class);
		startActivity(myIntent);
	}

	/**
	 * Goto ending
	 */
	final void goToEnding() {
		finish();
		Intent myIntent = new Intent(this, Ending.class);
		startActivity(myIntent);

	}

	private void buildBackground() {
		// The background sprite is stretched to the level size. The particles and decor are added
		// as scene children, so they draw over it in attach order.
		DitheredSprite backgroundSprite = new DitheredSprite(this, 0, 0, levelWidth, levelHeight,
				levelBackgroundRegion);
		scene.setBackground(new SpriteBackground(backgroundSprite));
		createParticles();

		int n;
		Tree t;
		// MathUtils.random on ints includes both ends, so one or two trees appear. Two trees in a
		// 960-wide level sit at x 0 and 480.
		n = MathUtils.random(0, 1) + 1;
		for (int i = 0; i < n; i++) {
			t = new Tree(levelWidth / n * i, levelHeight - platformRegion.getHeight() / 4
					- treeTiles.getHeight(), treeTiles);
			scene.attachChild(t);
		}

		Sprite p;
		// Platform tiles run along the bottom edge, with one extra to cover any remainder. A
		// 720-wide level with 240-wide tiles gives 4 tiles.
		int lines = Math.round(levelWidth / platformRegion.getWidth()) + 1;
		int i;
		for (i = 0; i < lines; i++) {
			p = new Sprite(platformRegion.getWidth() * i, levelHeight - platformRegion.getHeight(),
					platformRegion);
			scene.attachChild(p);
		}

		WalkingAnimal w = new WalkingAnimal(MathUtils.random(0, levelWidth), levelHeight
				- platformRegion.getHeight() / 8 - walkAnimalTiles.getTileHeight(), walkAnimalTiles);
		scene.attachChild(w);

		Sprite l;
		// Three tilted light shafts start above the top edge and loop fading in, drifting 50
		// pixels right, fading out and drifting back. Their 0, 1 and 2 second delays stagger them.
		for (int j = 0; j < 3; j++) {
			l = new Sprite(MathUtils.random(50, 400), -80 - j * 20, lightRegion);
			l.setRotation(30);
			l.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(
					j), new FadeInModifier(0.75f), new MoveByModifier(1.5f, 50, 0), new FadeOutModifier(
					0.75f), new MoveByModifier(1.5f, -50, 0))));
			scene.attachChild(l);
		}
	}

	/**
	 * Create particles effects
	 */
	private void createParticles() {
		// Bubbles rise from a 300 by 1 strip centred on the bottom edge, at up to one per second
		// with at most five alive. Each grows from 0.25 to full size over 5 seconds, fades from
		// 8.5 seconds and expires at 25.
		final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(levelWidth * .5f,
				levelHeight * 1f, 300, 1);
		final ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 0, 1, 5, bubbleRegion);
		particleSystem.addParticleInitializer(new VelocityInitializer(0, 0, -35, -25));
		particleSystem.addParticleModifier(new ScaleModifier(0.25f, 1, 0, 5));
		particleSystem.addParticleModifier(new ExpireModifier(25));
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 8.5f, 25));
		scene.attachChild(particleSystem);
	}

	/**
	 * Uses the tip image when loadGraphics loaded one. Otherwise it shows the string fact_ plus
	 * the zero-based currentLevel, and getString throws if that resource is missing.
	 */
	private void buildStartScene() {
		startScene = new Scene();
		startScene.setBackgroundEnabled(false);

		Sprite bg = new Sprite(0, 0, backgroundRegion);
		ViewUtils.centerSprite(bg, BASE_WIDTH, BASE_HEIGHT);

		if (tipRegion != null) {
			Sprite tip = new Sprite(5, 50, tipRegion);
			ViewUtils.centerSpriteX(tip, bg.getWidth());
			bg.attachChild(tip);
		} else {
			int fact = getResources()
					.getIdentifier("fact_" + currentLevel, "string", getPackageName());
			factText = new ChangeableText(74, 74, titleFont, "Did you know: \n "
					+ getResources().getString(fact), 500);
			ViewUtils.setColor(factText, Color.BLACK);
			bg.attachChild(factText);
		}

		touchToPlaySprite = new Sprite(0, 0, touchToPlayRegion);
		// Centres the touch-to-play sprite horizontally, 10 pixels above the bottom of the panel.
		touchToPlaySprite.setPosition((bg.getWidth() - touchToPlaySprite.getWidth()) * 0.5f,
				bg.getHeight() - touchToPlaySprite.getHeight() - 10);
		bg.attachChild(touchToPlaySprite);
		startScene.attachChild(bg);
		startScene.registerTouchArea(touchToPlaySprite);
		startScene.setOnAreaTouchListener(this);
		startScene.setPosition(0, Constants.currentHeight);
	}

	// ===============================================================
	// LOADING
	// ===============================================================

	@Override
	public void loadGraphics() {
		// Sources are only queued here; the build call further down packs all of them.
		mainAtlas = new BuildableBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playerTiles = loadTiledTextureRegion("player.png", 2, 2, mainAtlas);
		shieldRegion = loadBuildableTextureRegion("shield.png", mainAtlas);
		freezeTiles = loadTiledTextureRegion("freeze.png", 1, 3, mainAtlas);
		hudRegion = loadBuildableTextureRegion("hud/status_hud.png", mainAtlas);

		// The tier must be computed before the tier-suffixed file names below. It relies on
		// currentLevel from readLevel.
		difficultyTier = getDifficultyTier();
		smallFishTiles = loadTiledTextureRegion("small_fish_" + difficultyTier + ".png", 1, 2, mainAtlas);
		medFishTiles = loadTiledTextureRegion("med_fish_" + difficultyTier + ".png", 1, 2, mainAtlas);
		bigFishTiles = loadTiledTextureRegion("big_fish_" + difficultyTier + ".png", 1, 2, mainAtlas);
		resultTitleTiles = loadTiledTextureRegion("rs/rs_title.png", 1, 2, mainAtlas);
		leftButtonRegion = loadBuildableTextureRegion("rs/rs_leftbtn.png", mainAtlas);
		rightButtonTiles = loadTiledTextureRegion("rs/rs_rightbtn.png", 1, 2, mainAtlas);
		dialogRegion = loadBuildableTextureRegion("tip/dialogbubble.png", mainAtlas);
		try {
			// Only 1-based levels 1, 2, 3, 6 and 11 have tip images. A failed load leaves
			// tipRegion null, and buildStartScene then shows a fact text.
			switch (currentLevel + 1) {
				case 1 :
				case 2 :
				case 3 :
				case 6 :
				case 11 :
					tipRegion = loadBuildableTextureRegion("tip/tip" + (currentLevel + 1) + ".png",
							mainAtlas);
			}
		} catch (Exception e) {
		}
		backgroundAtlas = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelBackgroundRegion = loadBuildableTextureRegion("background/background_0.png", backgroundAtlas);
		platformRegion = loadBuildableTextureRegion("background/platform_" + difficultyTier + ".png",
				backgroundAtlas);
		treeTiles = loadTiledTextureRegion("background/tree_0.png", 3, 1, backgroundAtlas);
		walkAnimalTiles = loadTiledTextureRegion("background/walkanimal_" + difficultyTier + ".png", 1,
				2, backgroundAtlas);
		lightRegion = loadBuildableTextureRegion("background/light.png", backgroundAtlas);
		bubbleRegion = loadBuildableTextureRegion("background/bubble.png", backgroundAtlas);
		// These regions go back into the main atlas; that is fine as long as this happens before
		// mainAtlas.build.
		itemTiles = loadTiledTextureRegion("items.png", 3, 1, mainAtlas);
		bombTiles = loadTiledTextureRegion("bomb.png", 2, 2, mainAtlas);
		jellyfishTiles = loadTiledTextureRegion("jellyfish.png", 1, 2, mainAtlas);
		poisonFishTiles = loadTiledTextureRegion("poisonfish.png", 1, 2, mainAtlas);
		gumRegion = loadBuildableTextureRegion("gumgum.png", mainAtlas);
		touchToPlayRegion = loadBuildableTextureRegion("touch_to_play.png", mainAtlas);

		extraAtlas = new BuildableBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		extraFishTiles = loadTiledTextureRegion("extra_fish_" + difficultyTier + ".png", 1, 2, extraAtlas);
		try {
			// Each build packs its queued sources with one pixel of padding. Any exception from
			// packing is ignored and loading continues.
			mainAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
			backgroundAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
			extraAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource>(1));
		} catch (Exception e) {
		}

		mEngine.getTextureManager().loadTextures(mainAtlas, backgroundAtlas, extraAtlas);

		// Makes onAccelerometerChanged steer the player.
		enableAccelerometerSensor(this);
	}

	@Override
	public void createScene() {
		// The result panel counts restart at zero for each scene build.
		smallFishEaten = 0;
		medFishEaten = 0;
		bigFishEaten = 0;
		gameSettings = new GameSettings(this);

		// Hud
		hud = new GameHud(hudRegion, numberFont);
		hud.setOnAreaTouchListener(this);
		hud.setMaxProgress(progressGoal);
		hud.setCoins(lives);
		hud.setLevel(currentLevel);
		hud.setScore(scoreStore.getTotalScore());

		// Needs the fish regions that loadGraphics created.
		fishSprites = new SplashEffect(dialogRegion, smallFishTiles, medFishTiles, bigFishTiles);

		// Bounds the camera to the level, so chasing the player never shows space outside it.
		camera.setBounds(0, levelWidth, 0, levelHeight);
		camera.setBoundsEnabled(true);

		// Add player and entity lists
		player = new Player((levelWidth - playerTiles.getWidth()) / 2, 100, playerTiles, shieldRegion,
				freezeTiles);

		smallFishes = new ArrayList<SmallFish>();
		smallFishPool = new ArrayList<SmallFish>();
		medFishes = new ArrayList<MediumFish>();
		medFishPool = new ArrayList<MediumFish>();
		bigFishes = new ArrayList<BigFish>();
		bigFishPool = new ArrayList<BigFish>();

		powerUps = new ArrayList<PowerUp>();
		powerUpPool = new ArrayList<PowerUp>();

		bombs = new ArrayList<Bomb>();
		bombPool = new ArrayList<Bomb>();

		ripples = new ArrayList<Ripple>();
		ripplePool = new ArrayList<Ripple>();
		scorePopups = new ArrayList<ScorePopup>();
		scorePopupPool = new ArrayList<ScorePopup>();

		jellyfishes = new ArrayList<Jellyfish>();
		jellyfishPool = new ArrayList<Jellyfish>();

		poisonFishes = new ArrayList<PoisonFish>();
		poisonFishPool = new ArrayList<PoisonFish>();
		createExtraFish();

		// Whole seconds, matching the clock in spawnByTimer.
		long now = System.currentTimeMillis() / 1000;

		lastBombSpawn = now;
		lastGlowItemSpawn = now;
		lastScoreItemSpawn = now;
	}

	@Override
	public void buildScenes() {
		// Order matters: game entities need the scene, player and HUD from createScene, and
		// showInterstitialAd shows startScene, so buildStartScene must come before it.
		super.buildScenes();
		buildGameScene();
		buildBonusScene();
		buildStartScene();

		showInterstitialAd();

	}

	@Override
	protected void showPauseMenu() {
		// Uses the inherited menu scene and dialog fields. The menu opens at the visible top-left
		// with the HUD hidden, and hideChildScene fades the HUD back in.
		closing = true;
		dialogSprite.clearEntityModifiers();
		float centerX = camera.getCenterX() - BASE_WIDTH * 0.5f;
		float centerY = camera.getCenterY() - BASE_HEIGHT * 0.5f;
		showChildSceneAt(menuScene, true, false, centerX, centerY);
		hud.setVisible(false);
	}

	@Override
	public void loadFonts() {
		FontFactory.setAssetBasePath("font/");
		titleFontAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// The title font serves the result panel, the fact text and the score popups.
		titleFont = this.loadFont("ubuntutitle.ttf", 25, titleFontAtlas);

		fontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		font = new Font(fontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 25, true,
				Color.BLACK);

		mEngine.getTextureManager().loadTextures(titleFontAtlas);
		mEngine.getFontManager().loadFont(titleFont);
		numberFont = new TiledFont(this, "violetnumber");
	}

	@Override
	public void loadSounds() {
		SoundFactory.setAssetBasePath("snd/");
		MusicFactory.setAssetBasePath("snd/");
		// If a sound fails to load, the failure is ignored and AudioPlayer gets whatever loaded.
		try {
			gumSound = loadSound("gumgum.ogg");
			finishSound = loadSound("finish_level.ogg");
			overSound = loadSound("over.ogg");
			explosionSound = loadSound("explosion.ogg");
		} catch (Exception e) {
		}
		AudioPlayer.setSounds(gumSound, finishSound, overSound, explosionSound);
		try {
			AudioPlayer.setMusic(loadMusic("music.ogg"));
		} catch (Exception e) {
		}
	}

	public void buildGameScene() {
		// Children draw in attach order, so the background decor goes in first, then the player,
		// then the starting fish.
		buildBackground();

		player.attachTo(scene);
		spawnInitialEntities();

		camera.setChaseEntity(player);
		camera.setHUD(hud);
		scene.setTouchAreaBindingEnabled(true);

		// The handler receives this activity.
		scene.registerUpdateHandler(new GameUpdateHandler(this));
	}

	// ===============================================================
	// INTERFACE
	// ===============================================================

	@Override
	protected void hideChildScene() {
		super.hideChildScene();
		// Fades the HUD in from alpha 0 to 1 over 0.75 seconds; ShowAnimationListener is told when
		// the fade ends.
		hud.registerEntityModifier(new org.anddev.andengine.entity.modifier.AlphaModifier(0.75f, 0, 1,
				new ShowAnimationListener(this)));
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData data) {
		// A sensitivity setting of 2 gives 90, so a tilt of 0.5 on x steers by 45.
		float sensitivity = gameSettings.getSensibility() * 20 + 50;
		player.steer(data.getX() * sensitivity, sensitivity * data.getY());
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Only ACTION_DOWN triggers actions, yet every event is still passed to the base class.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (pTouchArea.equals(leftButtonSprite)) {
				finish();
			} else if (pTouchArea.equals(rightButtonSprite)) {
				// On the final level the right button does nothing; the ending dialog handles that
				// path instead.
				if (hud.getLevel() + 1 < 15) {
					goToMap();
				}
			} else if (pTouchArea.equals(hud.getTouchArea())) {
				// Pause opens only when no child scene, such as the start scene or the result
				// panel, is showing.
				if (!scene.hasChildScene())
					showPauseMenu();
			} else if (pTouchArea.equals(touchToPlaySprite)) {
				hideChildScene();
				camera.setChaseEntity(player);
			}

		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// The loading methods read the level size, currentLevel and quotas that readLevel sets
		// here.
		readLevel();

		// Load admob

		adView = (AdView) this.findViewById(R.id.admobads);
		// The banner view comes from the layout set up in super.onCreate.
		adView.loadAd(new AdRequest());

		interstitialAd = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");
		// Loading starts now; showInterstitialAd checks isReady before showing the ad.
		interstitialAd.loadAd(new AdRequest());

		// Load ads
		adManager = new AdController(this, false, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ad controller after the base class teardown.
		adManager.destroy();
	}

	@Override
	public void onLoadComplete() {
		try {
			// A failure to start the music is ignored.
			AudioPlayer.playMusic();
		} catch (Exception e) {
		}
	}

	@Override
	public Engine onLoadEngine() {
		this.camera = new BoundCamera(0, 0, BASE_WIDTH, BASE_HEIGHT);
		// A landscape camera at the base size; FillResolutionPolicy stretches it to fill the
		// screen. Sound and music are enabled, as loadSounds requires.
		EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), camera);
		options.setNeedsSound(true);
		options.setNeedsMusic(true);

		return new Engine(options);
	}

	private void showBonusPopup(int value) {
		float centerX = camera.getCenterX() - BASE_WIDTH * 0.5f;
		float centerY = camera.getCenterY() - BASE_HEIGHT * 0.5f;
		// The popup shows ten times the value, so a catch worth 2 shows 20.
		value *= 10;
		if (scorePopupPool.isEmpty()) {
			ScorePopup p = new ScorePopup(titleFont);
			scene.attachChild(p);
			p.launch(player, value, centerX, centerY);
		} else
			ScorePopup.obtain(player, value, centerX, centerY);
	}
}
