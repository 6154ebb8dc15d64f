/*
 * Launcher activity that loads one splash image into a 1024x512 atlas, covers the 720x480 camera
 * with it, and registers SplashTicker on the engine. SplashTicker reads progress and startTime,
 * which onLoadComplete sets, so the ticker sees the loading value until loading completes.
 */
package com.talvovex.splashscreen;

import com.talvovex.common.game.MBaseGameActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The launcher: shows the splash image, and SplashTicker opens the menu about 2 s after loading.
 */
public class Splash extends MBaseGameActivity {

	private static final int WIDTH = 720;
	private static final int HEIGHT = 480;

	/**
	 * Below 20 while loading; SplashTicker waits from 20 on and pushes it past 100 when done.
	 */
	int progress;
	long startTime;

	private TextureRegion splashRegion;

	@Override
	public void loadGraphics() {
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashRegion = loadBuildableTextureRegion("splash.png", atlas);
		buildAtlas(atlas);
	}

	@Override
	public void createScene() {
		// Uses splashRegion from loadGraphics, so loadGraphics must have run first; the explicit
		// size stretches the image over the whole camera.
		scene.attachChild(new Sprite(0, 0, WIDTH, HEIGHT, splashRegion));
		mEngine.registerUpdateHandler(new SplashTicker(this));
	}

	@Override
	public void buildScenes() {
	}

	@Override
	public void loadFonts() {
	}

	@Override
	public void loadSounds() {
	}

	@Override
	public void onLoadComplete() {
		// The wait is measured from here, so startTime is set before progress reaches 20.
		startTime = System.currentTimeMillis();
		progress = 20;
	}

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, WIDTH, HEIGHT);
		// FillResolutionPolicy stretches the 720x480 camera over the whole screen, ignoring its
		// aspect ratio.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), camera));
	}
}
