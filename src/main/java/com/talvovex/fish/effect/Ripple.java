/*
 * Pooled sprite that shows a ripple at a point and fades it out. A new or obtained ripple joins
 * GameActivity.ripples and starts fading at once; when the fade sequence ends, RippleListener
 * calls recycle, which hides it and moves it into GameActivity.ripplePool for the next obtain.
 */
package com.talvovex.fish.effect;

import com.talvovex.fish.GameActivity;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Ripple extends Sprite {

	private static final float INITIAL_SCALE = 2f;

	public Ripple(float pX, float pY, TextureRegion region) {
		super(pX, pY, region);
		setScale(INITIAL_SCALE);
		GameActivity.ripples.add(this);
		this.reposition(pX, pY);
	}

	public static Ripple obtain(float pX, float pY) {
		// Expects at least one ripple in the pool; it takes the first.
		Ripple ripple = GameActivity.ripplePool.get(0);
		ripple.reposition(pX, pY);
		GameActivity.ripples.add(ripple);
		GameActivity.ripplePool.remove(ripple);
		return ripple;
	}

	final void recycle() {
		makeHidden();
		GameActivity.ripples.remove(this);
		GameActivity.ripplePool.add(this);
	}

	private void reposition(float px, float py) {
		makeVisible();
		setPosition(px, py);
		this.fadeOut();
	}

	private void makeVisible() {
		this.setVisible(true);
		setIgnoreUpdate(false);
	}

	private void makeHidden() {
		this.setVisible(false);
		setIgnoreUpdate(true);
	}

	// Recycled back into the pool once the fade completes
	public void fadeOut() {
		// A recycled ripple ended at alpha 0, so alpha is reset before fading again; the whole
		// sequence lasts 0.2 + 0.5 = 0.7 seconds.
		this.setAlpha(1f);
		this.registerEntityModifier(
				new SequenceEntityModifier(
						new RippleListener(this),
						new DelayModifier(0.2f), 
						new AlphaModifier(0.5f, 1.0f, 0.0f)
				)
		);
	}
	
	public void attachTo(Scene target) {
		target.attachChild(this);
	}
}
