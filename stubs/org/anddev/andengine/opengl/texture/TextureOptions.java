// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture;

public final class TextureOptions {

    public static final TextureOptions NEAREST = new TextureOptions(false, false);
    public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions(false, true);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    /**
     * This stub keeps two flags, not the GL filter and wrap modes that AndEngine's TextureOptions
     * holds.
     */
    private final boolean mBilinear;
    private final boolean mPremultiplyAlpha;

    private TextureOptions(final boolean pBilinear, final boolean pPremultiplyAlpha) {
        mBilinear = pBilinear;
        mPremultiplyAlpha = pPremultiplyAlpha;
    }
}
