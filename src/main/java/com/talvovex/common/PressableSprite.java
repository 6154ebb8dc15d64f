package com.talvovex.common;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PressableSprite extends AnimatedSprite{
	public PressableSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	
	public void onPressComplete(){}
	@Override
	public boolean onAreaTouched(TouchEvent ev, float cx, float cy) {
		if (ev.isActionDown()) {
			setCurrentTileIndex(1);
			this.registerEntityModifier(new DelayModifier(.3f, new PressResetListener(this)));
		}
		return true;
	}
}
