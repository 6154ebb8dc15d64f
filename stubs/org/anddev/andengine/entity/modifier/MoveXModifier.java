// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {

    private final float mFromX;
    private final float mToX;

    public MoveXModifier(final float pDuration, final float pFromX, final float pToX,
            final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromX = pFromX;
        mToX = pToX;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        pItem.setPosition(interpolate(mFromX, mToX, pProgress), pItem.getY());
    }
}
