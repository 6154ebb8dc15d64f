// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** A region cut into columns and rows of tiles, with a current tile. */
public class TiledTextureRegion extends TextureRegion {

    private final int mTileColumns;
    private final int mTileRows;
    private int mCurrentTileIndex;

    public TiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public int getTileWidth() {
        return mWidth / mTileColumns;
    }

    public int getTileHeight() {
        return mHeight / mTileRows;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }

    /** A copy with the same tiles and its own current tile. */
    @Override
    public TiledTextureRegion deepCopy() {
        final TiledTextureRegion copy = new TiledTextureRegion(mTexture, mTexturePositionX, mTexturePositionY,
                mWidth, mHeight, mTileColumns, mTileRows);
        copy.setTextureRegionBufferManaged(mTextureRegionBufferManaged);
        copy.setCurrentTileIndex(mCurrentTileIndex);
        return copy;
    }
}
