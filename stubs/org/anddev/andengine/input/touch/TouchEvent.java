// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in the coordinates of the scene (or HUD) that receives it, with the view's MotionEvent. */
public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

    private final float mX;
    private final float mY;
    private final int mAction;
    private final MotionEvent mMotionEvent;

    public TouchEvent(final float pX, final float pY, final int pAction, final MotionEvent pMotionEvent) {
        mX = pX;
        mY = pY;
        mAction = pAction;
        mMotionEvent = pMotionEvent;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == MotionEvent.ACTION_UP;
    }

    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }
}
