// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

/** Takes its size from the bounds of an asset image; a missing asset throws. */
public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

    public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
        super(pAssetPath, () -> pContext.getAssets().open(pAssetPath));
    }
}
