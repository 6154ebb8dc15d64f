/*
 * Shows the end credits. A full-screen ending image stays still, an animated fish plays on top of
 * it, and a credit image scrolls upward over both without stopping. onLoadEngine sets a 720x480
 * landscape camera, and onLoadResources loads three regions into two atlases and builds them.
 * buildScenes then attaches the sprites, and onLoadComplete starts the scroll, which needs the
 * credit sprite to exist already. loadGraphics, createScene, loadFonts and loadSounds are left
 * empty because all the loading happens in onLoadResources.
 */
package com.talvovex.fish;

import com.talvovex.common.game.MBaseGameActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Ending extends MBaseGameActivity {

	/**
	 * The camera size. The ending image is also stretched to this size, whatever the size of its
	 * source image.
	 */
	private static final int WIDTH = 720;
	private static final int HEIGHT = 480;

	private Camera camera;
	private BuildableBitmapTextureAtlas textureAtlas;
	private TextureRegion endingRegion;
	private TiledTextureRegion fishRegion;
	private TextureRegion creditRegion;
	
	// Sprites
	private Sprite creditSprite;
	
	

	/*
	 * Private methods
	 */

	private void createCreditsScene() {
		// Black shows anywhere the sprites do not cover the scene.
		scene.setBackground(new ColorBackground(0, 0, 0));
		Sprite endingSprite = new Sprite(0, 0, WIDTH, HEIGHT, endingRegion);
		// Starts at y 480, just below the bottom edge, so the credits scroll in from out of view.
		creditSprite = new Sprite(372, HEIGHT, creditRegion);
		// The fish region is split into a 2x2 grid, giving four frames. animate(350) shows each
		// frame for 350 ms, so a full cycle takes 1.4 s.
		AnimatedSprite introFishSprite = new AnimatedSprite(106, 149, fishRegion);
		introFishSprite.animate(350);
		
		// The order of attaching is the draw order: the ending image goes behind, the fish goes
		// above it, and the credits go on top of both.
		scene.attachChild(endingSprite);
		scene.attachChild(introFishSprite);
		scene.attachChild(creditSprite);
	}

	/*
	 * Generic Methods
	 */
	@Override
	public void loadGraphics() {
	}

	@Override
	public void createScene() {
	}

	@Override
	public void buildScenes() {
		createCreditsScene();
	}

	@Override
	public void loadFonts() {
	}

	@Override
	public void loadSounds() {
	}




	@Override
	public void onLoadComplete() {
		// Moves the credit image from y 480 to minus its own height over 12 seconds, which takes
		// it fully off the top. It then repeats with no end. creditSprite must already exist, so
		// createCreditsScene has to run before this.
		creditSprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(
								12, HEIGHT, -creditSprite.getHeight()))));
	}

	@Override
	public Engine onLoadEngine() {
        camera = new Camera(0, 0, WIDTH, HEIGHT);

        // The true flag asks for full screen. FillResolutionPolicy stretches the 720x480 camera to
        // fill the display, which can distort the aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
        		new FillResolutionPolicy(), camera);

        return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// The region paths below are resolved under gfx/, so "cutscene/credit.png" is read from
		// gfx/cutscene/credit.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// This 1024x1024 atlas must be big enough to hold the credit and ending images together.
		textureAtlas = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		creditRegion = loadBuildableTextureRegion("cutscene/credit.png", textureAtlas);
		endingRegion = loadBuildableTextureRegion("cutscene/ending.png", textureAtlas);
		
		BuildableBitmapTextureAtlas fishAtlas = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cuts the sheet into 2 columns and 2 rows, which gives the four animation frames.
		fishRegion = loadTiledTextureRegion("cutscene/fish.png", 2, 2, fishAtlas);
		
		// Both atlases are built before any sprite uses their regions.
		buildAtlas(this.textureAtlas);
		buildAtlas(fishAtlas);
	}
}
