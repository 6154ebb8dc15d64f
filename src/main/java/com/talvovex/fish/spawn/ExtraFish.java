/*
 * FishBase at stage 3 with a type-specific hit box and a flag that is set once it has been placed
 * at a field edge.
 */
package com.talvovex.fish.spawn;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class ExtraFish extends FishBase {

	private boolean onScreen;

	public ExtraFish(int fishType, float px, float py,
			TiledTextureRegion fishRegion) {
		super(fishType, px, py, fishRegion);
		stage = 3;
		onScreen = false;
	}

	public void placeAtEdge(int fieldWidth, int fieldHeight) {
		// random(0, 1) returns 0 or 1: 1 puts it 50 pixels past the right edge, 0 just off the
		// left. With fieldHeight 480 and mHeight 40, y falls between 40 and 400.
		setPosition(MathUtils.random(0, 1) > .5f ? fieldWidth + 50 : -mWidth,
				MathUtils.random(mHeight, fieldHeight - mHeight * 2));
		onScreen = true;
	}

	@Override
	protected void applyType(int type) {
		switch (type) {
		case 1:
			rightFacingX = 30f;
			baseY = 120;
			width = 69f;
			height = 35f;
			break;
		case 2:
			rightFacingX = 80f;
			baseY = 76;
			width = 73f;
			height = 50f;
			break;
		default:
			rightFacingX = 20f;
			baseY = 78;
			width = 35f;
			height = 79f;
			break;
		}
		maxSpeedX = 50;
		velocityY = 12;
	}

	public boolean isOnScreen() {
		return onScreen;
	}

}
