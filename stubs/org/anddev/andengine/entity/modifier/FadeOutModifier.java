// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

/** Alpha from 1 to 0. */
public class FadeOutModifier extends AlphaModifier {

    public FadeOutModifier(final float pDuration) {
        super(pDuration, 1, 0);
    }
}
