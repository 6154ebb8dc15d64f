/*
 * Menu button that passes a completed press to the activity's onPlayPressed.
 */
package com.talvovex.common;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class PlayButton extends PressableSprite {
	
	final MenuActivity activity;

	PlayButton(
			MenuActivity activity,
			float pX,
			float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
	}
	
	@Override
	public void onPressComplete() {
		activity.onPlayPressed();
	}
}
