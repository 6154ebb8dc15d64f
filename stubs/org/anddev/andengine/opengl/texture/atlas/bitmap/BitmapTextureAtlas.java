// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** An atlas that keeps its sources at the positions they are given. */
public class BitmapTextureAtlas implements ITextureAtlas<IBitmapTextureAtlasSource> {

    private final int mWidth;
    private final int mHeight;
    private final TextureOptions mTextureOptions;
    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX,
            final int pTexturePositionY) {
        // AndEngine rejects a negative position or a source that overruns the atlas, but this stub
        // keeps any position as given.
        pSource.setTexturePosition(pTexturePositionX, pTexturePositionY);
        mSources.add(pSource);
    }
}
