/*
 * A Swimmer fixed to fish type 0 with no behaviour of its own.
 */
package com.talvovex.fish.creature;

import com.talvovex.fish.entity.Swimmer;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BasicFish extends Swimmer {

	public BasicFish(float px, float py, TiledTextureRegion fishRegion) {
		super(0, px, py, fishRegion);
	}

}
