// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A typeface and size, used to measure text. */
public class Font {

    private final BitmapTextureAtlas mTexture;
    private final Paint mPaint = new Paint();
    private final float mSize;

    public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize,
            final boolean pAntiAlias, final int pColor) {
        mTexture = pTexture;
        mSize = pSize;
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public float getStringWidth(final String pText) {
        return mPaint.measureText(pText);
    }

    public float getLineHeight() {
        return mSize;
    }
}
