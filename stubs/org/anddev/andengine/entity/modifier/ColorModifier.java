// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {

    private final float mFromRed;
    private final float mToRed;
    private final float mFromGreen;
    private final float mToGreen;
    private final float mFromBlue;
    private final float mToBlue;

    public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen,
            final float pToGreen, final float pFromBlue, final float pToBlue) {
        super(pDuration, null);
        mFromRed = pFromRed;
        mToRed = pToRed;
        mFromGreen = pFromGreen;
        mToGreen = pToGreen;
        mFromBlue = pFromBlue;
        mToBlue = pToBlue;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        pItem.setColor(interpolate(mFromRed, mToRed, pProgress), interpolate(mFromGreen, mToGreen, pProgress),
                interpolate(mFromBlue, mToBlue, pProgress));
    }
}
