// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setAlpha(float pAlpha);

    void setColor(float pRed, float pGreen, float pBlue);

    void setScale(float pScale);

    IEntity getParent();

    void setParent(IEntity pParent);

    void attachChild(IEntity pEntity);

    /** Runs one frame of the entity unless it ignores updates. */
    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    float[] getSceneCenterCoordinates();
}
