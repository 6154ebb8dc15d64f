// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

/** Alpha from 0 to 1. */
public class FadeInModifier extends AlphaModifier {

    public FadeInModifier(final float pDuration) {
        super(pDuration, 0, 1);
    }
}
