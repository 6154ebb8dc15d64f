/*
 * An animated sprite with helpers that switch visibility and update-skipping together, for itself
 * or for any entity it is given. A hidden entity therefore also stops running its modifiers and
 * animation.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class VisibilitySprite extends AnimatedSprite{
	public VisibilitySprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	protected void show() {
		setVisible(true);
		setIgnoreUpdate(false);
	}
	
	protected void showEntity(Entity entity) {
		entity.setVisible(true);
		entity.setIgnoreUpdate(false);
	}
	
	public void attachTo(Scene sc) {
		sc.attachChild(this);
	}

	protected void hide() {
		setVisible(false);
		setIgnoreUpdate(true);
	}
	
	public void hideEntity(Entity entity) {
		entity.setVisible(false);
		entity.setIgnoreUpdate(true);
	}
}
