/*
 * Menu button that opens the map only when saved progress exists.
 */
package com.talvovex.common;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class ContinueButton extends PressableSprite {
	
	final MenuActivity activity;

	ContinueButton(
			MenuActivity activity,
			float pX,
			float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
	}
	
	@Override
	public void onPressComplete() {
		// ScoreStore returns level 0 when no level was saved, so for a fresh player the press does
		// nothing.
		if(this.activity.highscores.getLevel() > 0)
		{
			this.activity.startMap();
		}
	}
}
