// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * A modifier that runs for a duration, tells its listener when it starts and finishes, and hands
 * its progress (0 to 1) to onStep. Composite modifiers replace onUpdate and reset.
 */
public abstract class EntityModifier implements IEntityModifier {

    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
        mDuration = pDuration;
        mListener = pListener;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        onStarted(pItem);
        final float remaining = mDuration - mSecondsElapsed;
        final float used;
        if (pSecondsElapsed >= remaining) {
            used = Math.max(0, remaining);
            mSecondsElapsed = mDuration;
        } else {
            used = pSecondsElapsed;
            mSecondsElapsed += pSecondsElapsed;
        }
        onStep(pItem, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
        if (mSecondsElapsed >= mDuration) {
            onFinished(pItem);
        }
        return used;
    }

    /** Applies the value for the given progress, from 0 to 1. */
    protected void onStep(final IEntity pItem, final float pProgress) {
    }

    /** Tells the listener once that the modifier has started. */
    protected final void onStarted(final IEntity pItem) {
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
    }

    protected final void onFinished(final IEntity pItem) {
        mFinished = true;
        if (mListener != null) {
            mListener.onModifierFinished(this, pItem);
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    protected static float interpolate(final float pFrom, final float pTo, final float pProgress) {
        return pFrom + (pTo - pFrom) * pProgress;
    }
}
