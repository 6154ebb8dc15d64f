package com.talvovex.fish.creature;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.common.view.ViewUtils;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Tree extends VisibilitySprite {

	public Tree(float pX, float pY, TiledTextureRegion texture) {
		super(pX, pY, texture);
		animate(200);
		// Random scale from 1 to 1.5 and a random colour make trees differ.
		setScale(MathUtils.random(1f, 1.5f));
        ViewUtils.setRandomColor(this);
	}

}
