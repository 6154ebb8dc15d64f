// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {

    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, null);
        mFromScale = pFromScale;
        mToScale = pToScale;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        pItem.setScale(interpolate(mFromScale, mToScale, pProgress));
    }
}
