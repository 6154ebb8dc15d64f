// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.audio.sound;

/** Plays nothing; counts the plays. */
public class Sound {

    private int mPlayCount;

    Sound() {
    }

    public void play() {
        mPlayCount++;
    }
}
