// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }
}
