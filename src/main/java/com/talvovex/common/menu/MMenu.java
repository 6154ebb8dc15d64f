/*
 * Abstract base for the game's main menu activity. It loads menu graphics into a shared atlas and
 * builds a main scene with background, logo and buttons, plus a settings overlay with sound and
 * music toggles and a sensitivity slider. Subclasses supply the engine and screen size through
 * onLoadEngine, and the background and item sprites through loadMenuTextures and createMenuItems.
 * Toggle state lives in the inherited options object and is redrawn on resume. The slider position
 * is read from GameSettings when the overlay is built and written back on stop.
 */
package com.talvovex.common.menu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talvovex.common.PressableSprite;
import com.talvovex.common.audio.SoundOptions;
import com.talvovex.common.game.GameHooks;
import com.talvovex.common.game.MBaseGameActivity;
import com.talvovex.common.slider.TileSlider;
import com.talvovex.common.view.ViewUtils;
import com.talvovex.helper.ActivityHelper;
import com.talvovex.fish.R;
import com.talvovex.fish.config.Constants;
import com.talvovex.fish.h.GameSettings;
import com.talvovex.ui.dialog.ConfirmDialog;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class MMenu extends MBaseGameActivity implements GameHooks, MenuLayout, Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {

	// ===========================================================
	// Fields
	// ===========================================================

	public int width;
	/**
	 * Camera size set by the subclass's onLoadEngine, used for the background sprite size and for
	 * centring the settings dialog.
	 */
	public int height;

	/**
	 * Created in buildSettingsScene and read again in onStop to save the slider position.
	 */
	private GameSettings gameSettings;
	/**
	 * Created in onCreate and released in onDestroy; back presses with no closable child scene go
	 * to it.
	 */
	private ActivityHelper helper;

	protected Camera camera;

	// Asset holders
	protected BuildableBitmapTextureAtlas menuAtlas;
	/**
	 * LandscapeMenu fills this with its own atlas, whereas PortrailMenu puts its background into
	 * menuAtlas.
	 */
	protected BuildableBitmapTextureAtlas backgroundAtlas;

	protected TextureRegion backgroundRegion;

	protected TextureRegion logoRegion;
	/**
	 * Loaded with 1 column and 2 rows, giving two tile images per button.
	 */
	protected TiledTextureRegion optionsButtonRegion;
	protected TiledTextureRegion aboutButtonRegion;

	protected TiledTextureRegion playButtonRegion;
	protected PressableSprite playButton;
	protected PressableSprite optionsButton;
	protected PressableSprite aboutButton;
	public Sprite logoSprite;

	public ArrayList<PressableSprite> menuItems;

	/*
	 * Settings dialog items
	 */
	public Scene settingsScene;

	protected TextureRegion dialogRegion;
	private TextureRegion soundsLabelRegion;
	private TextureRegion soundEffectLabelRegion;
	private TextureRegion musicLabelRegion;

	/**
	 * Tile 0 shows the option on and tile 1 shows it off, as the toggle code below sets them.
	 */
	private TiledTextureRegion soundEffectToggleRegion;
	private TiledTextureRegion musicToggleRegion;
	private TextureRegion controlSettingsRegion;
	private AnimatedSprite soundEffectToggle;
	private AnimatedSprite musicToggle;

	private TileSlider sensitivitySlider;

	private TextureRegion sliderBarRegion;
	private TextureRegion sliderPointRegion;

	/*
	 * Settings dialog items end
	 */

	protected long lastToggleTime;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Every region is queued on menuAtlas before buildAtlas, because a buildable atlas only
	 * assigns positions when built. The subclass hooks loadMenuTextures and loadGraphics run in
	 * between, so anything they add to menuAtlas, as PortrailMenu does with its background, is
	 * packed in the same build. The 2048x1024 atlas must hold all these images together.
	 */
	@Override
	public void onLoadResources() {
		super.onLoadResources();

		menuAtlas = new BuildableBitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.logoRegion = loadBuildableTextureRegion("menu/menu_logo.png", this.menuAtlas);
		this.playButtonRegion = loadTiledTextureRegion("menu/menu_play_btn.png", 1, 2, menuAtlas);
		this.optionsButtonRegion = loadTiledTextureRegion("menu/menu_opt_btn.png", 1, 2, menuAtlas);
		this.aboutButtonRegion = loadTiledTextureRegion("menu/menu_about_btn.png", 1, 2, menuAtlas);

		this.dialogRegion = loadBuildableTextureRegion("menu/dialog.png", menuAtlas);
		this.soundsLabelRegion = loadBuildableTextureRegion("menu/sounds_opt_label.png", menuAtlas);
		this.soundEffectLabelRegion = loadBuildableTextureRegion("menu/snd_effect_opt_label.png", menuAtlas);
		this.musicLabelRegion = loadBuildableTextureRegion("menu/music_opt_label.png", menuAtlas);
		this.soundEffectToggleRegion = loadTiledTextureRegion("menu/opt_snd_effect.png", 1, 2, menuAtlas);
		this.musicToggleRegion = loadTiledTextureRegion("menu/opt_music.png", 1, 2, menuAtlas);
		this.controlSettingsRegion = loadBuildableTextureRegion("menu/control_settings.png", menuAtlas);

		this.sliderBarRegion = loadBuildableTextureRegion("menu/sliderbar.png", menuAtlas);

		this.sliderPointRegion = loadBuildableTextureRegion("menu/sliderpoint.png", menuAtlas);

		loadMenuTextures();

		loadGraphics();

		buildAtlas(this.menuAtlas);
	}

	/**
	 * createMenuItems must assign logoSprite and the three buttons, because they are attached
	 * straight after it returns.
	 */
	private void setupMainScene() {
		// Background
		scene.setBackground(new SpriteBackground(new BackgroundSprite(this, 0, 0, width, height, backgroundRegion)));

		// Menu items
		createMenuItems();

		// Logo and buttons
		scene.attachChild(this.logoSprite);
		scene.attachChild(this.playButton);
		scene.attachChild(this.optionsButton);
		scene.attachChild(this.aboutButton);

		// Only scene touches come here; the area listener is set on settingsScene instead.
		scene.setOnSceneTouchListener(this);
	}

	private void buildSettingsScene() {
		gameSettings = new GameSettings(this);

		/*
		 * Build Scenes (dialogs)
		 */
		/*
		 * Settings scene
		 */
		settingsScene = new Scene();
		// With its background off, this scene draws only its own sprites, so whatever lies beneath
		// shows around the dialog.
		settingsScene.setBackgroundEnabled(false);

		Sprite settingsBg = new Sprite(0, 0, dialogRegion);
		// Centres the dialog: with width 720 and a 500-wide dialog, x = (720 - 500) / 2 = 110.
		settingsBg.setPosition((width - settingsBg.getWidth()) / 2, (height - settingsBg.getHeight()) / 2);

		AnimatedSprite closeBtn = new AnimatedSprite(139f, -10f, this.optionsButtonRegion);
		settingsBg.attachChild(closeBtn);
		ViewUtils.centerSpriteX(closeBtn, settingsBg.getWidth());

		Sprite soundsLabel = new Sprite(74f, 109f, this.soundsLabelRegion);
		Sprite soundEffectLabel = new Sprite(111f, 168f, this.soundEffectLabelRegion);
		Sprite musicLabel = new Sprite(111f, 234f, this.musicLabelRegion);
		settingsBg.attachChild(soundsLabel);
		settingsBg.attachChild(soundEffectLabel);
		settingsBg.attachChild(musicLabel);

		soundEffectToggle = new AnimatedSprite(381f, 138f, this.soundEffectToggleRegion);
		musicToggle = new AnimatedSprite(381f, 219f, this.musicToggleRegion);
		settingsBg.attachChild(soundEffectToggle);
		settingsBg.attachChild(musicToggle);
		// These are the two areas onAreaTouched compares against by identity.
		settingsScene.registerTouchArea(soundEffectToggle);
		settingsScene.registerTouchArea(musicToggle);
		// Toggles start at tile 0, so only the off case needs setting at build time.
		if (!options.isSoundOn()) {
			soundEffectToggle.setCurrentTileIndex(1);
		}
		if (!options.isMusicOn()) {
			musicToggle.setCurrentTileIndex(1);
		}

		settingsScene.attachChild(settingsBg);
		// The whole overlay is shifted down by Constants.currentHeight from its built layout.
		settingsScene.setPosition(0, Constants.currentHeight);
		settingsScene.setOnAreaTouchListener(this);

		Sprite controlSettings = new Sprite(74, 280, controlSettingsRegion);
		settingsBg.attachChild(controlSettings);

		sensitivitySlider = new TileSlider(sliderBarRegion, sliderPointRegion, 5);
		// The slider is attached to the scene, not to the dialog sprite, so the dialog's own
		// offset is added to place it at (135, 345) within the dialog.
		sensitivitySlider.setPosition(settingsBg.getX() + 135, settingsBg.getY() + 345);
		sensitivitySlider.attachTo(settingsScene);
		// Restores the saved sensitivity as a tile index on the slider, which has 5 tiles.
		sensitivitySlider.moveToTile(gameSettings.getSensibility());
	}

	@Override
	public void buildScenes() {
		setupMainScene();
		buildSettingsScene();
	}

	protected void onAttachScenes() {
	};

	/**
	 * Called when the play button's press completes.
	 */
	protected void onPlayPressed() {
	}

	@Override
	public void onResumeGame() {
		// Reloads SoundOptions on each resume and sets both toggles explicitly to tile 0 or 1, so
		// changes made elsewhere show up. Any exception is swallowed and leaves the toggle images
		// as they were.
		super.onResumeGame();
		try {
			options = new SoundOptions(this);
			if (!options.isSoundOn()) {
				soundEffectToggle.setCurrentTileIndex(1);
			} else {
				soundEffectToggle.setCurrentTileIndex(0);
			}
			if (!options.isMusicOn()) {
				musicToggle.setCurrentTileIndex(1);
			} else {
				musicToggle.setCurrentTileIndex(0);
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Dialogs and the share chooser open only while the window has focus; otherwise these calls do
	 * nothing.
	 */
	protected void showAboutDialog() {
		if (hasWindowFocus()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(getString(R.string.about)).setTitle(getString(R.string.app_name));
			AlertDialog alert = dialog.create();
			alert.show();
		}
	}

	protected void shareGame() {
		if (hasWindowFocus()) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "I just played "
					+ getResources().getString(R.string.app_name)
					+ " , an attractive android game. It's free at http://gamestudio.example/");
			startActivity(Intent.createChooser(intent, "Choose..."));
		}
	}

	private void showExitDialog() {
		if (hasWindowFocus()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Exit?");
			dialog.setMessage("Do you really want to quit?");
			// Yes finishes the activity, while Keep playing only cancels the dialog.
			dialog.setPositiveButton("Yes", new PositiveExitListener(this));
			dialog.setNegativeButton("Keep playing", new CancelClickListener(this));
			AlertDialog alert = dialog.create();
			alert.show();
		}
	}

	/**
	 * helper is released before the activity teardown, and the process is killed afterwards,
	 * ending everything running in it.
	 */
	@Override
	protected void onDestroy() {
		helper.release();
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Back on ACTION_DOWN closes an open child scene when backEnabled allows it, otherwise goes to
	 * helper, and is consumed either way. A back event with any other action has no break and
	 * falls through to the default branch, reaching the superclass like every other key.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					if (scene.hasChildScene() && backEnabled) {
						/* Close the open child scene. */
						this.hideChildScene();
					} else {
						helper.handleBack();
					}
					return true;
				}
			default:
				return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new ActivityHelper(this, false, 1);
	}

	public void showConfirmDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		// Both Yes and No finish the activity.
		dialog.setButton(getString(R.string.b_yes), new PositiveExitListener(this));
		dialog.setButton2(getString(R.string.b_no), new NegativeExitListener(this));
		dialog.show();
	}

	/**
	 * Touches are ignored unless more than 5000 ms have passed since lastToggleTime. On
	 * ACTION_DOWN the touched area is matched against each toggle, the matching option is flipped,
	 * and the image follows the new value: tile 0 for on, tile 1 for off. false is always
	 * returned, so the touch is never reported as handled.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (System.currentTimeMillis() - lastToggleTime > 5000) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				if (pTouchArea.equals(soundEffectToggle)) {
					options.setSoundOn(!options.isSoundOn());
					if (options.isSoundOn()) {
						soundEffectToggle.setCurrentTileIndex(0);
					} else {
						soundEffectToggle.setCurrentTileIndex(1);
					}
				} else if (pTouchArea.equals(musicToggle)) {
					options.setMusicOn(!options.isMusicOn());
					if (options.isMusicOn()) {
						musicToggle.setCurrentTileIndex(0);
					} else {
						musicToggle.setCurrentTileIndex(1);
					}
				}
			}
		}
		return false;
	}

	/**
	 * Saves the slider's snapped tile as the sensitivity each time the activity stops. Any failure
	 * is ignored, such as gameSettings still being null because buildSettingsScene has not run.
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			gameSettings.setSensibility(sensitivitySlider.snapToTile());
		} catch (Exception e) {
		}
	}
}
