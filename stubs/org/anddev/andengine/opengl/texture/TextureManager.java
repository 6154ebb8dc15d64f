// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

/** Remembers the textures it was asked to load. */
public class TextureManager {

    private final Set<ITexture> mTextures = new LinkedHashSet<>();

    public void loadTexture(final ITexture pTexture) {
        mTextures.add(pTexture);
    }

    public void loadTextures(final ITexture... pTextures) {
        for (final ITexture texture : pTextures) {
            loadTexture(texture);
        }
    }
}
