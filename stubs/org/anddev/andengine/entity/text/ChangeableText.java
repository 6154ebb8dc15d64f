// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** Text that can be changed; text beyond the capacity in characters is cut off. */
public class ChangeableText extends Text {

    private final int mCharactersMaximum;

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
            final int pCharactersMaximum) {
        this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
    }

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
            final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
        super(pX, pY, pFont, cut(pText, pCharactersMaximum), pHorizontalAlign);
        mCharactersMaximum = pCharactersMaximum;
    }

    public void setText(final String pText) {
        updateText(cut(pText, mCharactersMaximum));
    }

    private static String cut(final String pText, final int pCharactersMaximum) {
        return pText.length() > pCharactersMaximum ? pText.substring(0, pCharactersMaximum) : pText;
    }
}
