// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Takes its size from the bounds of the image that it opens; a missing image throws. */
abstract class BaseBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final int mWidth;
    private final int mHeight;
    private int mTexturePositionX;
    private int mTexturePositionY;

    interface Opener {
        InputStream open() throws IOException;
    }

    BaseBitmapTextureAtlasSource(final String pName, final Opener pOpener) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Cannot open image: " + pName, e);
        }
        mWidth = options.outWidth;
        mHeight = options.outHeight;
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
    public int getTexturePositionX() {
        return mTexturePositionX;
    }

    @Override
    public int getTexturePositionY() {
        return mTexturePositionY;
    }

    @Override
    public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
        mTexturePositionX = pTexturePositionX;
        mTexturePositionY = pTexturePositionY;
    }
}
