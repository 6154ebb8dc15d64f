/*
 * Animated sprite that paces left and right around its spawn point, flipping its image to face the
 * way it walks.
 */
package com.talvovex.fish.creature;

import com.talvovex.common.VisibilitySprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class WalkingAnimal extends VisibilitySprite {

	private float speed;
	private float leftBound;
	private float rightBound;

	private static final int PATROL_RANGE = 150;
	private static final int SPEED_STEP = 1;

	public WalkingAnimal(float pX, float pY, TiledTextureRegion texture) {
		super(pX, pY, texture);
		animate(200);
		// Gives 1 to 3 pixels per update; the step ignores elapsed time, so pace follows frame
		// rate.
		speed = MathUtils.random(0, 2) + SPEED_STEP;
		if (MathUtils.random(0f, 1f) > .5f)
			speed = -speed;
		updateFlip();
		// Each bound lies 160 to 200 pixels from the start, chosen separately, so the range may be
		// off-centre.
		leftBound = pX - PATROL_RANGE - MathUtils.random(10, 50);
		rightBound = pX + PATROL_RANGE + MathUtils.random(10, 50);
	}

	private void updateFlip() {
		if (speed > 0)
			setFlippedHorizontal(false);
		else
			setFlippedHorizontal(true);
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mX += speed;
		// The animal has already stepped past the bound here; reversing brings it back on the next
		// update.
		if (mX < leftBound || mX > rightBound) {
			speed = -speed;
			updateFlip();
		}
	}
}
