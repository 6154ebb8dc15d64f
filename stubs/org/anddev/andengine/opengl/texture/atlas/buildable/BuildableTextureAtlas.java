// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

/**
 * Collects sources without positions. build places them on the wrapped atlas, then calls each
 * source's callback with the placed source.
 */
public class BuildableTextureAtlas<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITexture {

    private final A mTextureAtlas;
    private final List<T> mSources = new ArrayList<>();
    private final List<Callback<T>> mCallbacks = new ArrayList<>();

    public BuildableTextureAtlas(final A pTextureAtlas) {
        mTextureAtlas = pTextureAtlas;
    }

    @Override
    public int getWidth() {
        return mTextureAtlas.getWidth();
    }

    @Override
    public int getHeight() {
        return mTextureAtlas.getHeight();
    }

    public void addTextureAtlasSource(final T pSource, final Callback<T> pCallback) {
        mSources.add(pSource);
        mCallbacks.add(pCallback);
    }

    /** Throws IllegalStateException, placing nothing, when the sources do not fit. */
    public void build(final BlackPawnTextureBuilder<T> pBuilder) {
        pBuilder.pack(getWidth(), getHeight(), mSources);
        for (int i = 0; i < mSources.size(); i++) {
            final T source = mSources.get(i);
            mTextureAtlas.addTextureAtlasSource(source, source.getTexturePositionX(), source.getTexturePositionY());
            mCallbacks.get(i).onCallback(source);
        }
        mSources.clear();
        mCallbacks.clear();
    }
}
