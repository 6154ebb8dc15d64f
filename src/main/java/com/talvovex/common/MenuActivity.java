/*
 * Runs the main menu. It loads the textures and font, builds the menu buttons and a cutscene, and
 * builds two overlay scenes, a highscore list and a help pager, placed one screen below the view.
 * createMenuItems needs the regions from loadGraphics, the font from loadFonts and the list from
 * createScene. Play checks the saved level in ScoreStore and either asks for confirmation or
 * starts the Map activity. Each resume re-reads that store, tints the continue button and, unless
 * keepScene is set, closes any open overlay.
 */
package com.talvovex.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.talvovex.ads.AdController;
import com.talvovex.common.menu.LandscapeMenu;
import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.Map;
import com.talvovex.modifier.HelpPager;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuActivity extends LandscapeMenu {
	
	/**
	 * Only registered areas get onAreaTouched, so a button added in createMenuItems must also be
	 * listed here to react to presses.
	 */
	final void registerTouchAreas() {
		scene.registerTouchArea(continueButton);
		scene.registerTouchArea(highscoreButton);

		scene.registerTouchArea(playButton);
		scene.registerTouchArea(optionsButton);
		scene.registerTouchArea(aboutButton);
	}

	final void confirmNewGame() {
		// When the window lacks focus the request is dropped, not queued, so no dialog appears.
		if (this.hasWindowFocus()) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(
					"Do you want to continue?\nAll your last saved game will be erased.")
					.setCancelable(false)
					.setTitle("Little Fish Adventure")
					.setPositiveButton("Yes", new ResetScoresClickListener(this))
					.setNegativeButton("No", new CancelClickListener(this));

			dialog.create().show();
		}
	}

	final void startMap() {
		startActivity(new Intent(this, Map.class));
	}
	
	
	/**
	 * These static fields outlive a single activity instance; each onCreate replaces the
	 * interstitial.
	 */
	static InterstitialAd interstitialAd = null;
	static int launchCount = 0;

	private PressableSprite continueButton, highscoreButton;

	ScoreStore highscores;
	boolean helpActive = false;
	/**
	 * While false, onResumeGame closes any open child scene and turns back handling on again.
	 */
	private boolean keepScene = false;
	AdController adManager;

	// HIGHSCORE SCENE
	private Scene highscoreScene;
	private Font titleFont;
	private ChangeableText highscoreText;

	// HELP CAROUSEL
	Scene helpScene;
	private HelpPager helpPager;
	private TextureRegion indicatorRegion, sliderRegion;

	private BuildableBitmapTextureAtlas helpAtlas;
	// Cutscene
	private BuildableBitmapTextureAtlas cutsceneBgAtlas, tonardoAtlas,
			playerAtlas;
	private TextureRegion cutsceneBgRegion, tonardoRegion;
	private TiledTextureRegion playerRegion;
	Sprite cutsceneBg, tonardo;
	AnimatedSprite player;

	// Menu
	private BuildableBitmapTextureAtlas menuAtlas;
	private TiledTextureRegion continueRegion, highscoreRegion;

	/**
	 * The list sits on a centred dialog sprite, with the highscore button art as its header and
	 * the text 75 pixels down. The scene starts at y = height, one screen below the view. Its text
	 * stays empty until showHighscores fills it.
	 */
	private void buildHighscoreScene() {
		Sprite sprite;
		AnimatedSprite sprite2;

		highscoreScene = new Scene();
		highscoreScene.setBackgroundEnabled(false);

		sprite = new Sprite(0, 0, dialogRegion);
		highscoreScene.attachChild(sprite);
		ViewUtils.centerSprite(sprite, width, height);

		sprite2 = new AnimatedSprite(139.0f, -25.0f, highscoreRegion);
		sprite.attachChild(sprite2);
		ViewUtils.centerSpriteX(sprite2, sprite.getWidth());

		// The last argument is the text's character capacity, so the joined list, newlines
		// included, has to fit in 500 characters.
		highscoreText = new ChangeableText(0, 75, titleFont, "", 500);
		ViewUtils.setColor(highscoreText, Color.BLACK);
		sprite.attachChild(highscoreText);

		highscoreScene.setPosition(0, height);
	}

	final void showHighscores() {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < ScoreStore.MAX_SCORES; i++) {
			// Numbers below ten get a leading zero so the columns line up: i = 0 gives "01  .
			// name : score", and i = 9 gives "10  .  …".
			sb.append((i < 9 ? "0" : "") + (i + 1) + "  .  "
					+ highscores.getName(i) + " : " + highscores.getScore(i)
					+ "\n");
		}

		highscoreText.setText(sb.toString());
		ViewUtils.centerTextX(highscoreText,
				dialogRegion.getWidth());

		showChildScene(highscoreScene, true, true);
	}

	private void loadHelpTextures() {
		helpAtlas = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		indicatorRegion = loadBuildableTextureRegion("menu/coverflow/indicate.png",
				helpAtlas);
		sliderRegion = loadBuildableTextureRegion("menu/coverflow/slider.png",
				helpAtlas);
		buildAtlas(helpAtlas);
	}

	private void buildHelpScene() {
		Sprite sprite;
		AnimatedSprite sprite2;

		// Built the same way as the highscore overlay, but headed by the about button's art.
		helpScene = new Scene();
		helpScene.setBackgroundEnabled(false);

		sprite = new Sprite(0, 0, dialogRegion);
		helpScene.attachChild(sprite);
		ViewUtils.centerSprite(sprite, width, height);

		sprite2 = new AnimatedSprite(139.0f, -10.0f, aboutButtonRegion);
		sprite.attachChild(sprite2);
		ViewUtils.centerSpriteX(sprite2, sprite.getWidth());

		helpPager = new HelpPager(this, helpScene, 2, 1, "menu/help/help_" + "0", 0);
		helpPager.setTextures(sliderRegion, indicatorRegion, 1.0f);
		helpPager.setLayout(1, 1, 97.0f, 97.0f, 150.0f, 150.0f);
		helpPager.loadPages("menu/help/help_");

		// Touches on this scene go to onSceneTouchEvent, which passes them to the pager only while
		// helpActive is set.
		helpScene.setOnSceneTouchListener(this);
		helpScene.setPosition(0, height);
	}

	private void loadCutsceneTextures() {
		// Backgrounds
		cutsceneBgAtlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Graphics
		tonardoAtlas = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playerAtlas = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Texture regions
		cutsceneBgRegion = loadBuildableTextureRegion("cutscene/bg_0.png",
				cutsceneBgAtlas);
		tonardoRegion = loadBuildableTextureRegion("cutscene/tonardo.png",
				tonardoAtlas);
		playerRegion = loadTiledTextureRegion("cutscene/player.png", 2, 2,
				playerAtlas);

		buildAtlas(cutsceneBgAtlas);
		buildAtlas(tonardoAtlas);
		buildAtlas(playerAtlas);
	}

	private void createCutsceneSprites() {
		// Background, player and tonardo all use ordinary alpha blending. They are attached in
		// that order, so tonardo is drawn on top.
		cutsceneBg = new DitheredSprite(this, 0, 0, width, height, cutsceneBgRegion);
		tonardo = new Sprite(0, 0, tonardoRegion);
		player = new AnimatedSprite(0, 0, playerRegion);

		cutsceneBg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tonardo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		player.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		scene.attachChild(cutsceneBg);
		scene.attachChild(player);
		scene.attachChild(tonardo);

		player.setScale(.6f);
		// The negative offset leaves tonardo partly off the top-left of the screen.
		tonardo.setPosition(-269, -98);
	}

	private void startCutsceneAnimation() {
		// Two frames of 200 ms each, played in a loop between tile 0 and tile 1.
		long[] frames = { 200, 200 };
		player.animate(frames, 0, 1, true);
		// The player starts at x = width, just off the right edge. After a 3 s wait it swims to x
		// = 201 over 5 s, then on to x = 301 over 3 s. Each move has its own listener, which gets
		// the start and finish events of that move.
		player.setPosition(width, 202);

		player.registerEntityModifier(new SequenceEntityModifier(
			new DelayModifier(3f),
			new MoveXModifier(5f, width, 201, new FlipAnimationListener(this)),
			new MoveXModifier(3f, 201, 301, new EntranceAnimationListener(this))
		));
	}

	@Override
	public void loadGraphics() {
		// Reset on every load so that the help pager does not take touches until the help is
		// opened again.
		helpActive = false;

		// Load menu
		menuAtlas = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Both regions are split into two tiles to fit PressableSprite, which shows tile 0 at rest
		// and tile 1 while pressed.
		continueRegion = loadTiledTextureRegion("menu/menu_continue.png", 1, 2, menuAtlas);
		highscoreRegion = loadTiledTextureRegion("menu/highscore_btn.png", 1, 2,
				menuAtlas);
		buildAtlas(menuAtlas);

		// Load cutscene
		loadCutsceneTextures();

		// Load help stuff
		loadHelpTextures();
	}
	
	@Override
	public void createScene() {
		// menuItems must exist here because createMenuItems adds to it.
		highscores = new ScoreStore(this);

		menuItems = new ArrayList<>();
	}

	@Override
	public void createMenuItems() {
		// The cutscene is attached before the continue and highscore buttons, so those buttons are
		// drawn over it.
		createCutsceneSprites();

		logoSprite = new Sprite(0, 30, logoRegion);
		ViewUtils.centerSpriteX(logoSprite, width);

		playButton = new PlayButton(this, 83, 245,
				playButtonRegion);

		continueButton = new ContinueButton(this, 216, 180,
				continueRegion);
		optionsButton = new OptionsButton(this, 361, 180, optionsButtonRegion);

		aboutButton = new HelpButton(this, 494, 245, aboutButtonRegion);

		highscoreButton = new HighscoreButton(this, 288, 333, highscoreRegion);

		scene.attachChild(continueButton);
		scene.attachChild(highscoreButton);
		
		menuItems.add(playButton);
		menuItems.add(continueButton);
		menuItems.add(optionsButton);
		menuItems.add(aboutButton);
		menuItems.add(highscoreButton);
		
		// All five items and the logo start fully transparent, so none of them shows until its
		// alpha is raised.
		for (int i = 0; i < menuItems.size(); i++) {
			menuItems.get(i).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			menuItems.get(i).setAlpha(0.0f);
		}

		ViewUtils.hide(logoSprite);
		logoSprite.setAlpha(0.0f);
		
		// Built after the buttons. Both overlays rely on dialogRegion, and the help scene also
		// relies on aboutButtonRegion.
		buildHelpScene();
		buildHighscoreScene();
	}
	
	@Override
	protected void onPlayPressed() {
		// A stored level above zero leads to the confirmation dialog. It is posted to the UI
		// thread because Android dialogs have to be built there. A level of zero or below starts
		// the map at once.
		if (highscores.getLevel() > 0) {
			this.runOnUiThread(new ConfirmNewGameTask(this));
		} else {
			startMap();
		}
	}
	
	@Override
	public void loadFonts() {
		// The font has to be loaded into both the texture manager and the font manager before any
		// text can use it.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST);
		titleFont = loadFont("ubuntutitle.ttf", 25, fontTexture);
		mEngine.getTextureManager().loadTextures(fontTexture);
		mEngine.getFontManager().loadFont(titleFont);
	}

	@Override
	public void loadSounds() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interstitialAd = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");
        interstitialAd.loadAd(new AdRequest());
		
		adManager = new AdController(this, false, true);
	}

	@Override
	protected void onDestroy() {
		// The ad controller is released before the activity is torn down.
		adManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onLoadComplete() {
		startCutsceneAnimation();
    }

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// A new store is made on every resume instead of reusing the one from createScene.
		highscores = new ScoreStore(this);

		try {
			// White marks a saved game that can be continued, and opaque grey 0xFF999999 marks
			// none. Any exception from the tint is swallowed, and the button keeps its colour.
			if (highscores.getLevel() > 0) {
				ViewUtils.setColor(continueButton,
						Color.WHITE);
			} else {
				ViewUtils.setColor(continueButton,
						0xFF999999);
			}
		} catch (Exception ex) {
		}

		// scene is null until the scene has been created, so this reset runs only after that.
		if (scene != null) {
			closing = false;
			transitionReady = true;
			if (!keepScene) {
				backEnabled = true;
				scene.clearChildScene();
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene sc, TouchEvent ev) {
		if (helpActive && sc == helpScene) {
			helpPager.onTouch(sc, ev);
			return true;
		}
		// Returning false leaves touches on every other scene unhandled here.
		return false;
	}
}
