package com.talvovex.common;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

class OptionsButton extends PressableSprite {
	
	final MenuActivity activity;

	OptionsButton(
			MenuActivity activity,
			float pX,
			float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.activity = activity;
	}
	
	@Override
	public void onPressComplete() {
		// Opens settingsScene. It differs from HelpButton's call only in the last flag.
		this.activity.showChildScene(this.activity.settingsScene, true, false);
	}
}
