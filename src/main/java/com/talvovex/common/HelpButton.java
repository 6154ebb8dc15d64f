package com.talvovex.common;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class HelpButton extends PressableSprite
{
	final MenuActivity activity;

	HelpButton(
			MenuActivity activity,
			float pX,
			float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
	}
	
	@Override
	public void onPressComplete() {
		// Opens the high-score display, not a help screen.
		this.activity.showHighscores();
	}
}
