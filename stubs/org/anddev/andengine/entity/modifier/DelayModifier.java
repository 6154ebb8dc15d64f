// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

/** Changes nothing for its duration. */
public class DelayModifier extends EntityModifier {

    public DelayModifier(final float pDuration) {
        this(pDuration, null);
    }

    public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
        super(pDuration, pListener);
    }
}
