/*
 * A two-tile button. A touch-down while tile 0 shows switches to tile 1 and starts a 0.3 s delay.
 * The delay's listener restores tile 0 and calls onPressComplete, which subclasses override to
 * act. The touch is consumed whatever its action.
 */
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
		// A press still running (tile 1) takes no second delay.
		if (ev.isActionDown() && getCurrentTileIndex() == 0) {
			setCurrentTileIndex(1);
			this.registerEntityModifier(new DelayModifier(.3f, new PressResetListener(this)));
		}
		return true;
	}
}
