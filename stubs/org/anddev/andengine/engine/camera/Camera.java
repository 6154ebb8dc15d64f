// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;

/** The visible rectangle of the scene, with a HUD and an entity to keep centred. */
public class Camera {

    private float mMinX;
    private float mMinY;
    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mMinX = pX;
        mMinY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getMinX() {
        return mMinX;
    }

    public float getMinY() {
        return mMinY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getCenterX() {
        return mMinX + mWidth / 2;
    }

    public float getCenterY() {
        return mMinY + mHeight / 2;
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        mMinX = pCenterX - mWidth / 2;
        mMinY = pCenterY - mHeight / 2;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(final HUD pHUD) {
        mHUD = pHUD;
    }

    public void setChaseEntity(final IEntity pChaseEntity) {
        mChaseEntity = pChaseEntity;
    }

    /** Updates the HUD, then centres on the chased entity. */
    public void onUpdate(final float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            final float[] center = mChaseEntity.getSceneCenterCoordinates();
            setCenter(center[0], center[1]);
        }
    }
}
