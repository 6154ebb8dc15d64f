// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

/** Holds the sounds created for it. */
public class SoundManager {

    private final List<Sound> mSounds = new ArrayList<>();

    void add(final Sound pSound) {
        mSounds.add(pSound);
    }
}
