// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** A rectangle of a texture: position on the texture and size in pixels. */
public class TextureRegion {

    protected final ITexture mTexture;
    protected int mTexturePositionX;
    protected int mTexturePositionY;
    protected final int mWidth;
    protected final int mHeight;
    protected boolean mTextureRegionBufferManaged;

    public TextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight) {
        mTexture = pTexture;
        mTexturePositionX = pTexturePositionX;
        mTexturePositionY = pTexturePositionY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getTexturePositionX() {
        return mTexturePositionX;
    }

    public int getTexturePositionY() {
        return mTexturePositionY;
    }

    public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
        mTexturePositionX = pTexturePositionX;
        mTexturePositionY = pTexturePositionY;
    }

    /**
     * This stub only stores the flag, which deepCopy passes on, unlike AndEngine, which marks the
     * region's buffer as managed and loads or unloads it through its buffer manager.
     */
    public void setTextureRegionBufferManaged(final boolean pTextureRegionBufferManaged) {
        mTextureRegionBufferManaged = pTextureRegionBufferManaged;
    }

    public TextureRegion deepCopy() {
        final TextureRegion copy = new TextureRegion(mTexture, mTexturePositionX, mTexturePositionY, mWidth, mHeight);
        copy.setTextureRegionBufferManaged(mTextureRegionBufferManaged);
        return copy;
    }
}
