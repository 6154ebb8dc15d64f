/*
 * Pooled FishBase of type 0 at stage 0, moved between GameActivity.poisonFishPool and
 * GameActivity.poisonFishes by obtain and recycle.
 */
package com.talvovex.fish.spawn;

import com.talvovex.fish.GameActivity;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PoisonFish extends FishBase {

	public PoisonFish(float px, float py, TiledTextureRegion fishRegion) {
		super(0, px, py, fishRegion);
		stage = 0;
		GameActivity.poisonFishes.add(this);
	}

	public static PoisonFish obtain(float pX, float pY) {
		PoisonFish fish = GameActivity.poisonFishPool.get(0);
		fish.show();
		fish.setPosition(pX, pY);
		GameActivity.poisonFishes.add(fish);
		GameActivity.poisonFishPool.remove(fish);
		return fish;
	}

	@Override
	protected void applyType(int type) {
	}

	@Override
	public void recycle() {
		super.recycle();
		GameActivity.poisonFishes.remove(this);
		GameActivity.poisonFishPool.add(this);
	}
}
