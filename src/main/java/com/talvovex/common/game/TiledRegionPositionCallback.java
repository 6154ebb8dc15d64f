/*
 * Tiled counterpart of RegionPositionCallback: once the atlas build places the source, it moves
 * the tiled region to that position plus the padding.
 */
package com.talvovex.common.game;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

class TiledRegionPositionCallback implements Callback {

	private final TiledTextureRegion region;
	private final int padding;

	TiledRegionPositionCallback(TiledTextureRegion r, int padding) {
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
        updatePosition((ITextureAtlasSource)e);
    }
}
