// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

/** Takes its size from the bounds of a resource image; a missing resource throws. */
public class ResourceBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

    public ResourceBitmapTextureAtlasSource(final Context pContext, final int pResID) {
        super("resource " + pResID, () -> pContext.getResources().openRawResource(pResID));
    }
}
