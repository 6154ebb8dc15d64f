// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** An entity with a width and height; it scales and rotates about its middle by default. */
public abstract class Shape extends Entity implements IShape {

    protected float mWidth;
    protected float mHeight;

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mScaleCenterX = pWidth / 2;
        mScaleCenterY = pHeight / 2;
        mRotationCenterX = pWidth / 2;
        mRotationCenterY = pHeight / 2;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    public float getWidthScaled() {
        return getWidth() * mScaleX;
    }

    public float getHeightScaled() {
        return getHeight() * mScaleY;
    }

    /** True when the bounds of both shapes, in scene coordinates, overlap. */
    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        final float[] a = getSceneBounds(this);
        final float[] b = getSceneBounds(pOtherShape);
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    /** True when the scene point lies on the shape. */
    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
            final float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return convertLocalToSceneCoordinates(getWidth() / 2, getHeight() / 2);
    }

    /** The smallest scene rectangle holding the shape: left, top, right, bottom. */
    private static float[] getSceneBounds(final IShape pShape) {
        final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        final float[] xs = {0, pShape.getWidth()};
        final float[] ys = {0, pShape.getHeight()};
        for (final float x : xs) {
            for (final float y : ys) {
                final float[] corner = pShape.convertLocalToSceneCoordinates(x, y);
                bounds[0] = Math.min(bounds[0], corner[0]);
                bounds[1] = Math.min(bounds[1], corner[1]);
                bounds[2] = Math.max(bounds[2], corner[0]);
                bounds[3] = Math.max(bounds[3], corner[1]);
            }
        }
        return bounds;
    }
}
