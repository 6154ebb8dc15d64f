/*
 * Saves the sound and music choices in private shared preferences and keeps a cached copy of each
 * in fields. The cache is filled once at construction, with sound on and music off when a key is
 * absent. Each setter updates the cache and writes to the store synchronously, and always returns
 * true.
 */
package com.talvovex.common.audio;

import android.content.Context;
import android.content.SharedPreferences;

public class SoundOptions {

    private static final String PREFS_NAME = "sndoptions";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_MUSIC = "music";
    private SharedPreferences prefs;
    private boolean soundOn;
    private boolean musicOn;

    public SoundOptions(Context context) {

        // Values are read only here, so later outside edits to the store are not seen by the
        // cached fields.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.soundOn = prefs.getBoolean(KEY_SOUND, true);
        this.musicOn = prefs.getBoolean(KEY_MUSIC, false);
    }

    public boolean isSoundOn() {
        return this.soundOn;
    }

    public boolean setSoundOn(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        soundOn = enabled;
        editor.putBoolean(KEY_SOUND, enabled);
        // commit writes synchronously before returning; its success result is ignored.
        editor.commit();
        return true;
    }

    /**
     * Both keys go into one editor and one commit, so they are saved together.
     */
    public boolean setOptions(boolean sound, boolean music) {

        SharedPreferences.Editor editor = prefs.edit();
        soundOn = sound;
        musicOn = music;
        editor.putBoolean(KEY_SOUND, sound);
        editor.putBoolean(KEY_MUSIC, music);
        editor.commit();
        return true;
    }

    public boolean isMusicOn() {
        return this.musicOn;
    }

    public boolean setMusicOn(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        musicOn = enabled;
        editor.putBoolean(KEY_MUSIC, enabled);
        editor.commit();
        return true;
    }
}
