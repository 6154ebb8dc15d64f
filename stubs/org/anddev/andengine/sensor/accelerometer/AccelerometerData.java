// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {

    private final float mX;
    private final float mY;

    public AccelerometerData(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
