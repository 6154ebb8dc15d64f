// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

/** A plain view that hands its touches to the engine. */
public class RenderSurfaceView extends View {

    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setEGLConfigChooser(final boolean pNeedDepth) {
    }

    public void setRenderer(final Engine pEngine) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        if (mEngine == null) {
            return super.onTouchEvent(pMotionEvent);
        }
        mEngine.onTouch(this, pMotionEvent);
        return true;
    }
}
