/*
 * Swimmer that drifts across the level toward a moving target point. Each update it steers toward
 * the target and, every 7 to 13 seconds, picks a new target height within 150 pixels of its start
 * height. Once off either side, it aims at a point 100 pixels beyond the opposite edge. Hit-box
 * values come from static fields that a subclass's createHitBox may set.
 */
package com.talvovex.fish.creature;

import com.talvovex.fish.entity.Swimmer;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class WanderingFish extends Swimmer {

	protected static int hitBoxLeftFacingX = 0;
	protected static int hitBoxWidth = 0;
	protected static int hitBoxHeight = 0;
	protected static int hitBoxBaseY = 0;

	private long lastTargetTime = 0;

	private float targetX;
	private float targetY;

	/**
	 * 7000 + (0..60) × 100 gives 7.0 to 13.0 seconds in steps of 0.1 s.
	 */
	private int  retargetInterval = ((MathUtils.random(0, 60)) * 100) + 7000;

	protected float startY;

	public WanderingFish(float px, float py, TiledTextureRegion fishRegion) {
		super(0, px, py, fishRegion.deepCopy());

		startY = py;
	}

	private void pickRandomSpeed() {
		float vx = MathUtils.random(40f, 60f);
		setSpeedX(facingRight ? -vx : vx);
	}

	// Steer a sixth of the remaining distance toward the current target
	private void moveTowardTarget() {
		setVelocity((targetX - mX) / 6, (targetY - mY) / 6);
	}

	@Override
	protected void init(int fishType) {
		super.init(fishType);
		pickRandomSpeed();
		createHitBox();

		leftFacingX = hitBoxLeftFacingX;

		width = hitBoxWidth;
		height = hitBoxHeight;
		baseY = hitBoxBaseY;

		// Values 6 to 10 of the 11 values 0..10 aim past the left edge, about 45% of the time;
		// otherwise it aims past the right edge.
		if (MathUtils.random(0, 10) > 5)
			targetX = -100;
		else
			targetX = levelWidth + 100;
	}

	public void setRetargetInterval(int time) {
		this.retargetInterval = time;
	}

	// Hook for subclasses; does nothing here
	protected void createHitBox() {
	}

	public void turnAround() {
		if (MathUtils.random(0f, 1f) > .5) {
			reverseDirection();
		} else {
			// Mirrors x across the level: with levelWidth 480, an x of 100 becomes 380.
			mX = levelWidth - mX;
		}
	}

	public void resetRetargetTimer() {
		retargetInterval = ((MathUtils.random(0, 60)) * 100) + 7000;
		hide();
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		moveTowardTarget();

		// lastTargetTime starts at 0, so the first update always picks a fresh targetY.
		if (System.currentTimeMillis() - lastTargetTime > retargetInterval) {
			targetY = MathUtils.random(startY-150, startY+150);
			lastTargetTime = System.currentTimeMillis();
		}
		// Once off screen, head back across to the other side
		if (mX < -mWidth || mX > levelWidth) {
			if (mX < 0)
				targetX = levelWidth + 100;
			else
				targetX = -100;
			targetY = MathUtils.random(startY - 150, startY + 150);
			lastTargetTime = System.currentTimeMillis();
		}

		super.onManagedUpdate(pSecondsElapsed);

	}

}
