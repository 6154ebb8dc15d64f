// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.font;

import java.util.LinkedHashSet;
import java.util.Set;

/** Remembers the fonts it was asked to load. */
public class FontManager {

    private final Set<Font> mFonts = new LinkedHashSet<>();

    public void loadFont(final Font pFont) {
        mFonts.add(pFont);
    }
}
