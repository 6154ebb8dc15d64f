// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.audio.music;

/** Plays nothing; keeps the playing and looping state. */
public class Music {

    private boolean mPlaying;
    private boolean mLooping;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
