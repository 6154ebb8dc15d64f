// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine.camera;

/** A camera that, with bounds enabled, keeps its centre where the view stays inside the bounds. */
public class BoundCamera extends Camera {

    private boolean mBoundsEnabled;
    private float mBoundsMinX;
    private float mBoundsMaxX;
    private float mBoundsMinY;
    private float mBoundsMaxY;

    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY,
            final float pBoundMaxY) {
        mBoundsMinX = pBoundMinX;
        mBoundsMaxX = pBoundMaxX;
        mBoundsMinY = pBoundMinY;
        mBoundsMaxY = pBoundMaxY;
        setCenter(getCenterX(), getCenterY());
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
        setCenter(getCenterX(), getCenterY());
    }

    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        if (mBoundsEnabled) {
            super.setCenter(bound(pCenterX, getWidth(), mBoundsMinX, mBoundsMaxX),
                    bound(pCenterY, getHeight(), mBoundsMinY, mBoundsMaxY));
        } else {
            super.setCenter(pCenterX, pCenterY);
        }
    }

    /** A bound narrower than the view centres the view on the bound. */
    private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}
