// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves the entity along the points of a path at an even speed. Segment i runs from point i to
 * point i + 1; the path listener hears the start and end of the path and of each segment.
 */
public class PathModifier extends EntityModifier {

    private final Path mPath;
    private final IPathModifierListener mPathListener;
    private final float[] mSegmentEnds;
    private int mSegment = -1;

    public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathListener) {
        super(pDuration, null);
        mPath = pPath;
        mPathListener = pPathListener;
        // This stub does not check for fewer than two points; AndEngine's PathModifier throws
        // IllegalArgumentException in that case.
        mSegmentEnds = new float[pPath.mCount - 1];
        float length = 0;
        for (int i = 0; i < mSegmentEnds.length; i++) {
            length += (float) Math.hypot(pPath.mXs[i + 1] - pPath.mXs[i], pPath.mYs[i + 1] - pPath.mYs[i]);
            mSegmentEnds[i] = length;
        }
    }

    @Override
    protected void onStep(final IEntity pItem, final float pProgress) {
        if (mSegment < 0) {
            mSegment = 0;
            if (mPathListener != null) {
                mPathListener.onPathStarted(this, pItem);
                mPathListener.onPathWaypointStarted(this, pItem, 0);
            }
        }
        final int last = mSegmentEnds.length - 1;
        final float distance = pProgress * mSegmentEnds[last];
        int segment = mSegment;
        while (segment < last && (distance > mSegmentEnds[segment] || pProgress >= 1)) {
            segment++;
        }
        while (mSegment < segment) {
            if (mPathListener != null) {
                mPathListener.onPathWaypointFinished(this, pItem, mSegment);
                mPathListener.onPathWaypointStarted(this, pItem, mSegment + 1);
            }
            mSegment++;
        }
        final float start = segment == 0 ? 0 : mSegmentEnds[segment - 1];
        final float length = mSegmentEnds[segment] - start;
        final float t = pProgress >= 1 || length <= 0 ? 1 : (distance - start) / length;
        pItem.setPosition(interpolate(mPath.mXs[segment], mPath.mXs[segment + 1], t),
                interpolate(mPath.mYs[segment], mPath.mYs[segment + 1], t));
        if (pProgress >= 1 && mPathListener != null) {
            mPathListener.onPathWaypointFinished(this, pItem, segment);
            mPathListener.onPathFinished(this, pItem);
        }
    }

    @Override
    public void reset() {
        super.reset();
        mSegment = -1;
    }

    /** Points added with to, up to the capacity. */
    public static class Path {

        private final float[] mXs;
        private final float[] mYs;
        private int mCount;

        public Path(final int pCapacity) {
            mXs = new float[pCapacity];
            mYs = new float[pCapacity];
        }

        public Path to(final float pX, final float pY) {
            mXs[mCount] = pX;
            mYs[mCount] = pY;
            mCount++;
            return this;
        }
    }

    public interface IPathModifierListener {
        void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

        void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

        void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
    }
}
