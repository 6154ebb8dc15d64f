/*
 * Pooled FishBase at stage 2 whose hit box depends on its type. obtain takes a fish from
 * GameActivity.bigFishPool, shows and places it, and recycle hides it and moves it back to the
 * pool.
 */
package com.talvovex.fish.spawn;

import com.talvovex.fish.GameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BigFish extends FishBase {

	public BigFish(int fishType, float px, float py,
			TiledTextureRegion fishRegion) {
		super(fishType, px, py, fishRegion);
		stage = 2;
		GameActivity.bigFishes.add(this);
	}

	public static BigFish obtain(float pX, float pY) {
		BigFish fish = GameActivity.bigFishPool.get(0);
		fish.show();
		fish.setPosition(pX, pY);
		GameActivity.bigFishes.add(fish);
		GameActivity.bigFishPool.remove(fish);
		return fish;
	}

	@Override
	protected void applyType(int type) {
		// Types 1 and 2 have their own hit boxes, and any other type uses the default one; all
		// share a top speed of 40 and a vertical speed of 12.
		switch (type) {
		case 1:
			rightFacingX = 22f;
			width = 42f;
			height = 26f;
			baseY = 52;
			break;
		case 2:
			rightFacingX = 6f;
			width = 33f;
			height = 21f;
			baseY = 46;
			break;
		default:
			rightFacingX = 1f;
			width = 31f;
			height = 18f;
			baseY = 44;
			break;
		}
		maxSpeedX = 40;
		velocityY = 12;
	}

	@Override
	public void recycle() {
		super.recycle();
		GameActivity.bigFishes.remove(this);
		GameActivity.bigFishPool.add(this);
	}
}
