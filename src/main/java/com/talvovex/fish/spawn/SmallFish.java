/*
 * Pooled FishBase of type 0 at stage 0 with a slow cruise, moved between
 * GameActivity.smallFishPool and GameActivity.smallFishes by obtain and recycle.
 */
package com.talvovex.fish.spawn;

import com.talvovex.fish.GameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SmallFish extends FishBase {

	public SmallFish(float px, float py,
			TiledTextureRegion fishRegion) {
		super(0, px, py, fishRegion);
		stage = 0;
		GameActivity.smallFishes.add(this);
	}

	public static SmallFish obtain(float pX, float pY) {
		SmallFish fish = GameActivity.smallFishPool.get(0);
		fish.show();
		fish.setPosition(pX, pY);
		GameActivity.smallFishes.add(fish);
		GameActivity.smallFishPool.remove(fish);
		return fish;
	}

	@Override
	protected void applyType(int type) {
		// The fish starts at 20 horizontally and 5 vertically, until FishBase picks a new vertical
		// speed.
		maxSpeedX = 20;
		velocityY = 5;

	}

	@Override
	public void recycle() {
		super.recycle();
		GameActivity.smallFishes.remove(this);
		GameActivity.smallFishPool.add(this);
	}
}
