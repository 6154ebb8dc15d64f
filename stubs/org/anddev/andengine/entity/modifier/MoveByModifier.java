// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves the entity by a distance from wherever it is. */
public class MoveByModifier extends EntityModifier {

    private final float mX;
    private final float mY;
    private float mProgress;

    public MoveByModifier(final float pDuration, final float pX, final float pY) {
        super(pDuration, null);
        mX = pX;
        mY = pY;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        final float step = pProgress - mProgress;
        mProgress = pProgress;
        pItem.setPosition(pItem.getX() + mX * step, pItem.getY() + mY * step);
    }

    @Override
    public void reset() {
        super.reset();
        mProgress = 0;
    }
}
