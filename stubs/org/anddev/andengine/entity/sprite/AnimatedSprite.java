// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A sprite one tile in size that shows the current tile of its region, and can step through a
 * range of tiles with a duration in milliseconds for each. A loop count of 0 plays the range once,
 * n plays it n more times, and -1 loops forever.
 */
public class AnimatedSprite extends BaseSprite {

    private static final int LOOP_FOREVER = -1;

    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private int mFrame;
    private int mLoopsLeft;
    private float mFrameMillis;
    private boolean mAnimationRunning;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
    }

    private TiledTextureRegion getTiles() {
        return (TiledTextureRegion) mTextureRegion;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        getTiles().setCurrentTileIndex(pTileIndex);
    }

    public int getCurrentTileIndex() {
        return getTiles().getCurrentTileIndex();
    }

    public void animate(final long pFrameDurationEach) {
        animate(pFrameDurationEach, LOOP_FOREVER, null);
    }

    public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pListener) {
        final long[] durations = new long[getTiles().getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, durations.length - 1, pLoopCount, pListener);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
            final boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_FOREVER : 0, null);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
            final int pLoopCount, final IAnimationListener pListener) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("One frame duration is needed for each tile");
        }
        mFrameDurations = pFrameDurations;
        mFirstTileIndex = pFirstTileIndex;
        mLoopsLeft = pLoopCount;
        mAnimationListener = pListener;
        mFrame = 0;
        mFrameMillis = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(pFirstTileIndex);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mAnimationRunning) {
            mFrameMillis += pSecondsElapsed * 1000;
            while (mAnimationRunning && mFrameMillis >= Math.max(1, mFrameDurations[mFrame])) {
                mFrameMillis -= Math.max(1, mFrameDurations[mFrame]);
                if (mFrame + 1 < mFrameDurations.length) {
                    mFrame++;
                } else if (mLoopsLeft != 0) {
                    if (mLoopsLeft > 0) {
                        mLoopsLeft--;
                    }
                    mFrame = 0;
                } else {
                    // Ends on the last tile; the listener may start a new animation.
                    mAnimationRunning = false;
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationEnd(this);
                    }
                    break;
                }
                setCurrentTileIndex(mFirstTileIndex + mFrame);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public interface IAnimationListener {
        void onAnimationEnd(AnimatedSprite pAnimatedSprite);
    }
}
