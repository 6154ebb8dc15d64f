// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {

    private final float mFromY;
    private final float mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY,
            final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        pItem.setPosition(pItem.getX(), interpolate(mFromY, mToY, pProgress));
    }
}
