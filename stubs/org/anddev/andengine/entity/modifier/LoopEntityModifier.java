// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifier a number of times, or forever; the listener hears the start and the end of all loops. */
public class LoopEntityModifier extends EntityModifier {

    private static final int LOOP_FOREVER = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(final IEntityModifier pModifier) {
        this(pModifier, LOOP_FOREVER, null);
    }

    public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount,
            final IEntityModifierListener pListener) {
        super(0, pListener);
        mModifier = pModifier;
        mLoopCount = pLoopCount;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        onStarted(pItem);
        float left = pSecondsElapsed;
        while (!isFinished()) {
            final float used = mModifier.onUpdate(left, pItem);
            left -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount != LOOP_FOREVER && mLoop >= mLoopCount) {
                onFinished(pItem);
            } else {
                mModifier.reset();
                if (left <= 0 || used <= 0) {
                    break;
                }
            }
        }
        return pSecondsElapsed - left;
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }
}
