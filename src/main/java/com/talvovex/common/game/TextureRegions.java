/*
 * Creates a plain or tiled region for a source on a buildable atlas, trimming p pixels from every
 * side. For example, a 100x40 source with p = 1 gives a 98x38 region at (1,1). The callback moves
 * the region once the build places its source.
 */
package com.talvovex.common.game;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public class TextureRegions {


    public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>>
    TextureRegion createRegion(BuildableTextureAtlas<T, A> atlas, T src,
                               boolean managed, int p) {
        TextureRegion r = new TextureRegion(atlas, p, p, src.getWidth() - 2
                * p, src.getHeight() - 2 * p);
        atlas.addTextureAtlasSource(src, new RegionPositionCallback(r, p));
        // The managed flag is passed straight to the region's buffer.
        r.setTextureRegionBufferManaged(managed);
        return r;
    }

    public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>>
    TiledTextureRegion createTiledRegion(
            BuildableTextureAtlas<T, A> atlas, T src, int nx, int ny,
            boolean managed, int p) {
        TiledTextureRegion r = new TiledTextureRegion(atlas, p, p,
                src.getWidth() - 2 * p, src.getHeight() - 2 * p, nx, ny);
        atlas.addTextureAtlasSource(src, new TiledRegionPositionCallback(r, p));
        r.setTextureRegionBufferManaged(managed);
        return r;
    }

}
