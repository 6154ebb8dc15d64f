// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

/** Moves its entity by a velocity in pixels per second. */
public class PhysicsHandler implements IUpdateHandler {

    private final IEntity mEntity;
    private float mVelocityX;
    private float mVelocityY;

    public PhysicsHandler(final IEntity pEntity) {
        mEntity = pEntity;
    }

    public float getVelocityX() {
        return mVelocityX;
    }

    public void setVelocityX(final float pVelocityX) {
        mVelocityX = pVelocityX;
    }

    public void setVelocityY(final float pVelocityY) {
        mVelocityY = pVelocityY;
    }

    public void setVelocity(final float pVelocityX, final float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        // Only velocity moves the entity in this stub; AndEngine's handler also applies
        // acceleration and angular velocity.
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
                mEntity.getY() + mVelocityY * pSecondsElapsed);
    }

    @Override
    public void reset() {
        mVelocityX = 0;
        mVelocityY = 0;
    }
}
