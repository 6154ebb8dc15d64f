/*
 * Knob that follows a touch horizontally across the slider background and keeps its y. It is
 * clamped so it stays between 0 and the background width minus its own width.
 */
package com.talvovex.common.slider;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

class SliderKnob extends Sprite {

    final TileSlider slider;

    SliderKnob(TileSlider slider, float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.slider = slider;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        // Converts the scene x to the background's local x and centres the knob on it. For
        // example, a touch at 300 with a knob 40 wide and the background at x 100 gives x 180.
        this.setPosition(pSceneTouchEvent.getX() - this.mWidth / 2 - slider.background.getX(), this.mY);
        if (this.mX < 0) {
            this.mX = 0;
        }

        if (this.mX + this.mWidth > slider.background.getWidth()) {
            this.mX = slider.background.getWidth() - this.mWidth;
        }

        return true;
    }
}
