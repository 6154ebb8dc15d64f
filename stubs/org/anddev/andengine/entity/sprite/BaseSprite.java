// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A shape showing a texture region; onInitDraw is never called, since nothing is drawn. */
public abstract class BaseSprite extends Shape {

    protected final TextureRegion mTextureRegion;
    protected boolean mFlippedHorizontal;
    protected int mSourceBlendFunction;
    protected int mDestinationBlendFunction;

    public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight,
            final TextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
        mFlippedHorizontal = pFlippedHorizontal;
    }

    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        mSourceBlendFunction = pSourceBlendFunction;
        mDestinationBlendFunction = pDestinationBlendFunction;
    }

    protected void onInitDraw(final GL10 pGL) {
    }
}
