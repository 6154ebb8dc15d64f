// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/** Holds the music created for it. */
public class MusicManager {

    private final List<Music> mMusic = new ArrayList<>();

    void add(final Music pMusic) {
        mMusic.add(pMusic);
    }
}
