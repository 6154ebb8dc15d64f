// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {

    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, null);
    }

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha,
            final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        pItem.setAlpha(interpolate(mFromAlpha, mToAlpha, pProgress));
    }
}
