/*
 * Places a region on the atlas when the atlas build reports where its source landed, shifting the
 * region inward by the padding on both axes.
 */
package com.talvovex.common.game;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

class RegionPositionCallback implements Callback {
    private final TextureRegion region;
    private final int padding;

    RegionPositionCallback(TextureRegion r, int padding) {
        this.region = r;
        this.padding = padding;
    }

    public void updatePosition(ITextureAtlasSource s) {
        region.setTexturePosition(s.getTexturePositionX() + padding,
                s.getTexturePositionY() + padding);
    }

    @Override
    public void onCallback(Object e) {
        // Assumes the library passes in the atlas source that was just placed.
        updatePosition((ITextureAtlasSource) e);
    }
}
