/*
 * Draws the map background with OpenGL dithering turned on, and keeps a reference to the Map that
 * created it.
 */
package com.talvovex.fish;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Sprite that enables dithering when it is drawn.
 */
class MapBackgroundSprite extends Sprite {

	/**
	 * Stored in the constructor but never read in this class.
	 */
	final Map map;

	MapBackgroundSprite(Map map, final float pX, final float pY, final float pWidth,
			final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.map = map;
	}

	@Override
	protected void onInitDraw(final GL10 pGL) {
		super.onInitDraw(pGL);

		// Called after the parent's draw setup, so the background is drawn with dithering, which
		// makes its colour gradients look smoother.
		GLHelper.enableDither(pGL);
	}
}
