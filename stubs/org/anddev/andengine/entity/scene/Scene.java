// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of an entity tree, with an optional child scene, a background, touch areas and touch
 * listeners. A child scene is updated with its parent; when it is modal for update the parent's
 * own entities stand still.
 */
public class Scene extends Entity {

    private Scene mChildScene;
    private boolean mChildSceneModalDraw;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;
    private IBackground mBackground;
    private boolean mBackgroundEnabled = true;
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mTouchAreaBindingEnabled;
    private ITouchArea mBoundTouchArea;

    /** Sets a child scene that is modal for nothing. */
    public void setChildScene(final Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
            final boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void setBackground(final IBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
        mBackgroundEnabled = pBackgroundEnabled;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    /** When enabled, the area that took a down also gets the moves and the up that follow. */
    public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
        mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
        mBoundTouchArea = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            if (mBackground != null && mBackgroundEnabled) {
                mBackground.onUpdate(pSecondsElapsed);
            }
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Hands a touch in scene coordinates to the child scene first (and stops there if it is modal
     * for touch), then to the topmost touch area that contains it (the area itself, then the area
     * listener, until one returns true), and else to the scene touch listener.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        if (mTouchAreaBindingEnabled && mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            final ITouchArea boundTouchArea = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                mBoundTouchArea = null;
            }
            return onAreaTouchEvent(pSceneTouchEvent, boundTouchArea);
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = mTouchAreas.get(i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
                if (mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
        final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(),
                pSceneTouchEvent.getY());
        if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
            return true;
        }
        return mOnAreaTouchListener != null
                && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
    }

    public interface ITouchArea {
        /** Whether the point, in scene coordinates, lies on the area. */
        boolean contains(float pX, float pY);

        float[] convertSceneToLocalCoordinates(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
                float pTouchAreaLocalY);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }
}
