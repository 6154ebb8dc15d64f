// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {

    private final float mCenterX;
    private final float mCenterY;
    private final float mWidth;
    private final float mHeight;

    public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth,
            final float pHeight) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
