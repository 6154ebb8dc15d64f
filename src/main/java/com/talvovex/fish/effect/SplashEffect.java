/*
 * Sprite holding three animated child frames, showing one at a time above a swimmer with a grow,
 * hold and shrink animation. showNextFrame shows the frame at currentFrame and advances it, while
 * showPrevFrame redisplays the latest shown frame without moving the counter.
 */
package com.talvovex.fish.effect;

import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.entity.Swimmer;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SplashEffect extends Sprite {

	public static final int STAGE_ONE = 0;
	public static final int STAGE_TWO = 1;
	public static final int STAGE_THREE = 2;
	public static final int STAGE_FOUR = 3;

	private AnimatedSprite[] frames = new AnimatedSprite[3];

	private int currentFrame;

	/**
	 * Needs at least three frame regions; each becomes a centred, translucent child that starts
	 * inactive, and the sprite itself starts hidden.
	 */
	public SplashEffect(TextureRegion textureRegion, TiledTextureRegion... frameRegions) {
		super(0f, 0f, textureRegion);
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new AnimatedSprite(0f, 0f, frameRegions[i]);
			ViewUtils.centerSprite(frames[i], mWidth, mHeight);
			frames[i].setAlpha(0.8f);
			attachChild(frames[i]);
			ViewUtils.deactivate(frames[i]);
		}
		ViewUtils.hide(this);
		currentFrame = 0;
		setScale(0.7f);
	}

	public void showNextFrame(Swimmer swimmer) {
		ViewUtils.show(this);
		setPosition(swimmer.getX(), swimmer.getY() - 20);
		for (int i = 0; i < frames.length; i++) {
			ViewUtils.deactivate(frames[i]);
		}
		ViewUtils.activate(frames[currentFrame]);
		
		clearEntityModifiers();
		// Grows from 0 to 0.7 in 0.3 s, holds 1.5 s and shrinks in 0.3 s, 2.1 s in all; clearing
		// first restarts it if called again mid-animation.
		registerEntityModifier(
			new SequenceEntityModifier( 
				new ScaleModifier(0.3f, 0, 0.7f),
				new DelayModifier(1.5f),
				new ScaleModifier(0.3f, 0.7f, 0)
			) 
		);
		currentFrame++;
	}
	
	public void showPrevFrame(Swimmer swimmer) {
		ViewUtils.show(this);
		setPosition(swimmer.getX(), swimmer.getY() - 20);
		for (int i = 0; i < frames.length; i++) {
			ViewUtils.deactivate(frames[i]);
		}
		// After two showNextFrame calls currentFrame is 2, so this shows frames[1]; before any
		// call it shows frames[0].
		ViewUtils.activate(frames[Math.max(0, currentFrame-1)]);
		
		clearEntityModifiers();
		registerEntityModifier(
			new SequenceEntityModifier( 
				new ScaleModifier(0.3f, 0, 0.7f),
				new DelayModifier(1.5f),
				new ScaleModifier(0.3f, 0.7f, 0)
			) 
		);
	}
}
