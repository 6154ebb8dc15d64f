/*
 * Pools medium fish: the constructor adds a new fish to GameActivity.medFishes, obtain shows and
 * places the first fish in medFishPool and moves it to medFishes, and recycle moves it back.
 */
package com.talvovex.fish.spawn;

import com.talvovex.fish.GameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MediumFish extends FishBase {

	public MediumFish(int fishType, float px, float py,
			TiledTextureRegion fishRegion) {
		super(fishType, px, py, fishRegion);
		stage = 1;
		GameActivity.medFishes.add(this);
	}

	public static MediumFish obtain(float pX, float pY) {
		// The pool must hold a fish before obtain is called.
		MediumFish fish = GameActivity.medFishPool.get(0);
		fish.show();
		fish.setPosition(pX, pY);
		GameActivity.medFishes.add(fish);
		GameActivity.medFishPool.remove(fish);
		return fish;
	}

	@Override
	protected void applyType(int type) {
		switch (type) {
		case 1:
			width = 23f;
			height = 14f;
			baseY = 23;
			break;
		case 2:
			width = 36f;
			height = 13f;
			baseY = 34;
			break;
		// Any type other than 1 or 2 falls here and gets the smallest size.
		default:
			width = 16f;
			height = 12f;
			baseY = 32;
			break;
		}
		// These two values are set after the switch, so every type shares them.
		maxSpeedX = 30;
		velocityY = 10;
	}

	@Override
	public void recycle() {
		super.recycle();
		GameActivity.medFishes.remove(this);
		GameActivity.medFishPool.add(this);
	}

}
