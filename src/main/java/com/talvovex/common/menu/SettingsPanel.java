/*
 * Settings dialog built as one sprite, with labels, sound and music toggles and a close button
 * attached as children in dialog-local coordinates. The constructor attaches the panel to the
 * given rectangle and places it one full height below the centred position. Callers then need
 * registerTouchAreas to make the toggles and close button touchable, and updateToggleStates to
 * show saved off states.
 */
package com.talvovex.common.menu;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.talvovex.common.view.ViewUtils;

public class SettingsPanel extends Sprite {
	// ===========================================================
	// Fields
	// ===========================================================

	public Sprite closeSprite;
	public AnimatedSprite musicToggle;
	public AnimatedSprite soundEffectToggle;
	public boolean expanded;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SettingsPanel(Rectangle rectangle, int width, int height, TextureRegion background, TextureRegion title,
			TextureRegion sounds, TextureRegion sndEffect, TextureRegion music, TiledTextureRegion soundsToggle,
			TiledTextureRegion musicToggle, TextureRegion close) {
		// super sizes the sprite from the background region, so mWidth and mHeight are set for the
		// position below.
		super(0, 0, background);

		// Example: width 480, height 720 and a 400x300 panel give x = 40 and y = 720 + 210 = 930.
		setPosition((width - mWidth) / 2, height + (height - mHeight) / 2);

		closeSprite = new Sprite(412, -17, close);
		this.attachChild(closeSprite);

		Sprite titleLabel = new Sprite(139f, 16f, title);
		this.attachChild(titleLabel);
		// The title is re-centred across the panel width after being attached.
		ViewUtils.centerSpriteX(titleLabel, mWidth);

		Sprite soundsLabel = new Sprite(24f, 66f, sounds);
		Sprite soundEffectLabel = new Sprite(61f, 119f, sndEffect);
		Sprite musicLabel = new Sprite(61f, 184f, music);
		this.attachChild(soundsLabel);
		this.attachChild(soundEffectLabel);
		this.attachChild(musicLabel);

		this.soundEffectToggle = new AnimatedSprite(331f, 101f, soundsToggle);
		this.musicToggle = new AnimatedSprite(331f, 172f, musicToggle);
		this.attachChild(this.soundEffectToggle);
		this.attachChild(this.musicToggle);

		rectangle.attachChild(this);
		expanded = false;
	}

	public void registerTouchAreas(Scene scene) {
		scene.registerTouchArea(this.soundEffectToggle);
		scene.registerTouchArea(this.musicToggle);
		scene.registerTouchArea(closeSprite);
	}

	/**
	 * Only switches a toggle to tile 1 (off) when its flag is false; a true flag leaves the
	 * current tile unchanged.
	 */
	public void updateToggleStates(boolean sound, boolean music) {
		if (!sound) {
			soundEffectToggle.setCurrentTileIndex(1);
		}
		if (!music) {
			musicToggle.setCurrentTileIndex(1);
		}
	}
}
