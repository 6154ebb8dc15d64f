/*
 * Shows the level map before a game starts. A background and 15 level markers are placed at fixed
 * coordinates. The marker for the stored current level pulses five times, and then the game opens.
 * Loading runs loadGraphics for the textures, createScene for the score store and buildScenes for
 * the sprites. onLoadComplete then starts the pulse, which reads both scoreStore and levelSprites.
 * MapAnimationListener calls startGame once the pulse has finished.
 */
package com.talvovex.fish;

import android.content.Intent;

import com.talvovex.common.ScoreStore;
import com.talvovex.common.game.MBaseGameActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Map extends MBaseGameActivity {

	/**
	 * The camera size, which is also the size the background is drawn at.
	 */
	private static final int WIDTH = 720;
	private static final int HEIGHT = 480;
	
	/**
	 * Created in createScene and read in startIntroAnimation to pick which marker pulses.
	 */
	private ScoreStore scoreStore;

	private Camera camera;
	private BuildableBitmapTextureAtlas bgAtlas;
	private BuildableBitmapTextureAtlas itemAtlas;
	private TextureRegion bgRegion;
	private TextureRegion itemRegion;

	// Level positions
	private int[][] levelPositions = new int[][] {
			{ 391, 370 }, { 301, 348 }, { 239, 307 }, { 192, 241 }, { 272, 213 }, // 0 - 4
			{ 349, 227 }, { 409, 254 }, { 488, 281 }, { 477, 220 }, { 418, 175 }, // 5 - 9
			{ 359, 145 }, { 309, 114 }, { 324, 56 }, { 397, 35 }, { 475, 25 } }; // 10 - 14
	
	// Map scene
	private Scene mapScene;
	/**
	 * levelSprites[i] sits at levelPositions[i], so scoreStore.getLevel() must return 0 to 14. Any
	 * other value throws ArrayIndexOutOfBoundsException.
	 */
	private Sprite[] levelSprites;

	private void loadTextures() {
		// Load textures
		bgAtlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A small 64x64 atlas that holds only the marker image.
		itemAtlas = new BuildableBitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		bgRegion = loadBuildableTextureRegion("level/bg.png", bgAtlas);
		itemRegion = loadBuildableTextureRegion("level/item.png", itemAtlas);
		
		// Both atlases must be built before createMapScene builds sprites from their regions.
		buildAtlas(itemAtlas);
		buildAtlas(bgAtlas);
	}

	/**
	 * An existing mapScene is reused, but every call attaches a new background and new markers to
	 * it.
	 */
	private void createMapScene() {
		if (mapScene == null)
			mapScene = new Scene();

		mapScene.setBackground(new ColorBackground(0, 0, 0));
		// Stretches the background to the full 720x480, whatever the size of its source image.
		MapBackgroundSprite bgSprite = new MapBackgroundSprite(this, 0, 0, WIDTH, HEIGHT, bgRegion);
		mapScene.attachChild(bgSprite);
		
		levelSprites = new Sprite[15];
		for (int i = 0; i < 15; i++) {
			// Coordinates come from levelPositions. For example, marker 0 is at (391, 370) and
			// marker 14 is at (475, 25).
			levelSprites[i] = new Sprite(levelPositions[i][0], levelPositions[i][1],
					itemRegion.deepCopy());
			mapScene.attachChild(levelSprites[i]);
		}
		// Moves the whole scene 480 px up, so a child drawn at y 370 appears at y 370 - 480 =
		// -110.
		mapScene.setPosition(0, -HEIGHT);
	}

	private void startIntroAnimation() {
		showChildScene(mapScene, false, true);
		// Removes any modifiers the marker already has, so only the new loop below runs on it.
		levelSprites[scoreStore.getLevel()].clearEntityModifiers();
		// Each pass takes 1 s. The colour goes from white to red and back (green and blue 1 to 0,
		// then 0 to 1) while the scale grows from 1x to 2x and shrinks back. After 5 passes, or 5
		// s, MapAnimationListener starts the game.
		levelSprites[scoreStore.getLevel()].registerEntityModifier(
				new LoopEntityModifier(
						new ParallelEntityModifier(
								new SequenceEntityModifier(
										new ColorModifier(0.5f, 1, 1, 1, 0, 1, 0),
										new ColorModifier(0.5f, 1, 1, 0, 1, 0, 1)),
								new SequenceEntityModifier(
										new ScaleModifier(0.5f, 1f, 2f),
										new ScaleModifier(0.5f, 2f, 1f))), 5, new MapAnimationListener(this)));		
	}

	/**
	 * Starts GameActivity without a "level" extra and closes the map, so pressing back from the
	 * game does not return here.
	 */
	final void startGame() {
		Intent intent = new Intent(this, GameActivity.class);
		startActivity(intent);
		finish();
	}
	
	/*
	 * Generic Methods
	 */
	@Override
	public void loadGraphics() {
		// Loads the regions that createMapScene needs for the background and the markers.
		loadTextures();
	}

	@Override
	public void createScene() {
        // Must be created before onLoadComplete, because startIntroAnimation reads the current
        // level from it.
        scoreStore = new ScoreStore(this);
	}

	@Override
	public void buildScenes() {
		createMapScene();
	}

	@Override
	public void loadFonts() {
	}

	@Override
	public void loadSounds() {
	}

	@Override
	public void onLoadComplete() {
		startIntroAnimation();
	}

	@Override
	public Engine onLoadEngine() {
        camera = new Camera(0, 0, WIDTH, HEIGHT);

        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
        		new FillResolutionPolicy(), camera);

        return new Engine(engineOptions);
	}
}
