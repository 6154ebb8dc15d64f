/*
 * Swimmer base for fish that cruise sideways and bob vertically within the level. init lets a
 * subclass set sizes and speeds through applyType, then computes the left-facing hit-box offset
 * and starts the fish left or right at random. Each update may pick a new vertical speed and turns
 * the fish back at edges it has crossed.
 */
package com.talvovex.fish.spawn;

import com.talvovex.fish.entity.Swimmer;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class FishBase extends Swimmer {

	protected float maxSpeedX;
	protected float velocityY;

	private long lastSwimChange = 0;
	private int swimInterval = ((MathUtils.random(0, 60)) * 100) + 7000;

	protected float startY;

	public FishBase(int fishType, float px, float py, TiledTextureRegion fishRegion) {
		// deepCopy gives each fish its own region instance.
		super(fishType, px, py, fishRegion.deepCopy());
		startY = py;
	}

	@Override
	protected void init(int fishType) {
		applyType(fishType);
		// Needs the width and rightFacingX set by applyType first; a 64-wide sprite of BigFish
		// type 1 gets 64 - 42 - 22 = 0.
		leftFacingX = (int) (mWidth - width - rightFacingX);

		super.init(fishType);
		if (MathUtils.random(0, 10) > 5)
			setVelocity(maxSpeedX, velocityY);
		else
			setVelocity(-maxSpeedX, velocityY);
	}

	// Hook for subclasses to set their type-specific dimensions and speeds
	protected void applyType(int type) {
	}

	public void recycle() {
		swimInterval = ((MathUtils.random(0, 60)) * 100) + 7000;
		hide();
	}

	public void setSwimInterval(int time) {
		this.swimInterval = time;
	}

	public void turnAround() {
		if (MathUtils.random(0f, 1f) > .5) {
			reverseDirection();
		} else {
			mX = levelWidth - mX;
		}
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		// Periodically pick a new vertical speed
		if (System.currentTimeMillis() - lastSwimChange > swimInterval) {
			velocityY = MathUtils.random(-30, 30);
			physicsHandler.setVelocityY(velocityY);
			lastSwimChange = System.currentTimeMillis();
		}

		// Reversing only while still heading outward keeps the fish from flipping every frame as
		// it moves back in.
		if ((mX < -mWidth && physicsHandler.getVelocityX() < 0)
				|| (mX > levelWidth && physicsHandler.getVelocityX() > 0))
			reverseDirection();

		// Like the horizontal check, only while still heading outward.
		if ((mY < mHeight && velocityY < 0) || (mY > levelHeight && velocityY > 0)) {
			velocityY = -velocityY;
			physicsHandler.setVelocityY(velocityY);

		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
