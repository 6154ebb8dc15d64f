/*
 * Full-screen menu background sprite that turns on OpenGL dithering in its draw setup, after the
 * normal Sprite setup has run.
 */
package com.talvovex.common.menu;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

class BackgroundSprite extends Sprite {

	final MMenu menu;

	BackgroundSprite(MMenu menu, float x, float y, float width, float height, TextureRegion region) {
		super(x, y, width, height, region);
		this.menu = menu;
	}

	@Override
	protected void onInitDraw(GL10 pGl) {
		super.onInitDraw(pGl);
		GLHelper.enableDither(pGl);
	}

}
