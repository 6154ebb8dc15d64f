/*
 * Portrait variant of the menu: a 480x720 camera filling the screen in portrait orientation, with
 * the background queued into the shared menuAtlas.
 */
package com.talvovex.common.menu;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public abstract class PortrailMenu extends MMenu {

	@Override
	public void createMenuItems() {
	}

	@Override
	public void loadMenuTextures() {
		// MMenu.onLoadResources calls this before building menuAtlas, so this region is placed in
		// that same build.
		this.backgroundRegion = loadBuildableTextureRegion("menu/portrail_bg.png", menuAtlas);
	}

	@Override
	public Engine onLoadEngine() {
		width = 480;
		height = 720;

		camera = new Camera(0, 0, width, height);

		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), camera);
		return new Engine(engineOptions);
	}
}
