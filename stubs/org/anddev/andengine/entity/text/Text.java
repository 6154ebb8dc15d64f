// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** Text whose width is the widest line measured with its font and whose height is lines x line height. */
public class Text extends Shape {

    protected final Font mFont;
    protected final HorizontalAlign mHorizontalAlign;
    protected String mText;

    public Text(final float pX, final float pY, final Font pFont, final String pText,
            final HorizontalAlign pHorizontalAlign) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mHorizontalAlign = pHorizontalAlign;
        updateText(pText);
        mScaleCenterX = mWidth / 2;
        mScaleCenterY = mHeight / 2;
        mRotationCenterX = mWidth / 2;
        mRotationCenterY = mHeight / 2;
    }

    protected void updateText(final String pText) {
        mText = pText;
        final String[] lines = pText.split("\n", -1);
        float width = 0;
        for (final String line : lines) {
            width = Math.max(width, mFont.getStringWidth(line));
        }
        mWidth = width;
        mHeight = lines.length * mFont.getLineHeight();
    }
}
