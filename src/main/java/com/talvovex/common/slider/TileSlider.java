package com.talvovex.common.slider;

import android.graphics.Color;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import com.talvovex.common.view.ViewUtils;

/**
 * Slider whose knob rests on tileCount evenly spaced stops across the background, spaced width /
 * (tileCount - 1) apart. Tile numbers are signed offsets from centerIndex, so 0 is the middle
 * stop. moveToTile places the knob; snapToTile rounds the knob's x up to the next stop and returns
 * its offset.
 */
public class TileSlider {

    Sprite background;
    private Sprite knob;
    private int tileCount;
    private int centerIndex;

    public TileSlider(TextureRegion backgroundReg, TextureRegion knobReg, int tiles) {

        this.tileCount = tiles;
        centerIndex = (tileCount - 1) / 2;
        background = new Sprite(0, 0, backgroundReg);
        // Centres the knob vertically on the bar.
        this.knob = new SliderKnob(this, 0, -(knobReg.getHeight() - background.getHeight()) / 2, knobReg);
        ViewUtils.setColor(knob, Color.RED);
        background.attachChild(knob);
        moveToTile(0);
    }

    /**
     * For example, width 400 and 5 tiles give a spacing of 100 and centerIndex 2. A knob at x 130
     * gives 1, rounds up to 2, and returns 0 with the knob at x 200.
     */
    public int snapToTile() {
        float tileWidth = background.getWidth() / (tileCount - 1);
        float cx = knob.getX();
        int t = (int) (cx / tileWidth);
        if (tileWidth * t < cx) {
            t++;
            t = Math.min(t, tileCount - 1);
        }
        t = t - centerIndex;

        moveToTile(t);

        return t;
    }

    public void setPosition(float x, float y) {

        background.setPosition(x, y);

    }

    public void moveToTile(int t) {

        float tileWidth = background.getWidth() / (tileCount - 1);

        // The offset t is added back to centerIndex, so t may be negative.
        knob.setPosition((centerIndex + t) * tileWidth, knob.getY());
    }

    public void attachTo(Scene scene) {

        scene.attachChild(background);
        scene.registerTouchArea(knob);

    }
}
