/*
 * Landscape variant of the menu. It sets up a 720x480 camera filling the screen in landscape
 * orientation. It loads the background into its own 1024x512 atlas and builds that atlas straight
 * away. createMenuItems is left empty for further subclasses.
 */
package com.talvovex.common.menu;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public abstract class LandscapeMenu extends MMenu {

	@Override
	public void createMenuItems() {
	}

	@Override
	public void loadMenuTextures() {
		backgroundAtlas = new BuildableBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundRegion = loadBuildableTextureRegion("menu/landscape_bg.png", backgroundAtlas);
		buildAtlas(backgroundAtlas);
	}

	@Override
	public Engine onLoadEngine() {
		// Set before the camera is made; MMenu later sizes the background sprite and centres the
		// settings dialog from them.
		width = 720;
		height = 480;

		camera = new Camera(0, 0, width, height);

		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), camera);
		return new Engine(engineOptions);
	}
}
