/*
 * Sprite drawn at an explicit width and height that turns on OpenGL dithering each time it sets up
 * drawing.
 */
package com.talvovex.common;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

class DitheredSprite extends Sprite {
	
	final MenuActivity activity;

	DitheredSprite(
			MenuActivity activity,
			float pX,
			float pY,
			float pWidth,
			float pHeight,
			TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.activity = activity;
	}
	
	@Override
	protected void onInitDraw(GL10 gl) {
		super.onInitDraw(gl);
		// Dithering is enabled after the superclass setup; it smooths colour banding when the
		// texture is drawn at reduced colour depth.
		GLHelper.enableDither(gl);
	}
}
