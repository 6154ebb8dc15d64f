/*
 * Menu button sprite that, once a press completes, asks the menu activity it was built with to
 * show the high scores.
 */
package com.talvovex.common;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class HighscoreButton extends PressableSprite
{
	/**
	 * Set once in the constructor and used by the press handler.
	 */
	final MenuActivity activity;

	HighscoreButton(
			MenuActivity activity,
			float pX,
			float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
	}
	
	@Override
	public void onPressComplete() {
		// Opens the high-score display.
		this.activity.showHighscores();
	}
}
