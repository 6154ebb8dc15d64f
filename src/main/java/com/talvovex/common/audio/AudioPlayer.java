/*
 * Holds one looping music track and an indexed array of sound effects in static state, and gates
 * playback with two public flags. setSounds and setMusic must run before playSound and playMusic
 * have anything to play. The flags are seeded from stored preferences and flipped by the pause
 * menu. pauseMusic also clears musicEnabled, but only when a track was actually playing.
 */
package com.talvovex.common.audio;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

public class AudioPlayer {

    private static Sound[] sounds;
    private static Music music;
    public static boolean soundEnabled = false;
    public static boolean musicEnabled = false;

    public static void playMusic() {

        if (musicEnabled) {

            if (music != null) {
                music.play();
            }

        }
    }

    /**
     * The index is a position in the array last given to setSounds, so it must be below that
     * array's length.
     */
    public static void playSound(int index) {

        if (soundEnabled) {
            if (sounds[index] != null) {
                sounds[index].play();
            }
        }
    }

    /**
     * Looping is set here, so after one play call the track keeps repeating until it is paused or
     * stopped.
     */
    public static void setMusic(Music m) {
        music = m;
        music.setLooping(true);
    }

    public static void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public static void setEnabled(boolean sound, boolean music) {
        soundEnabled = sound;
        musicEnabled = music;
    }

    /**
     * Only the references are copied into a fresh array, so later writes to the caller's array do
     * not change what plays.
     */
    public static void setSounds(Sound... sounds) {

        AudioPlayer.sounds = new Sound[sounds.length];
        for (int i = 0; i < sounds.length; i++) {
            AudioPlayer.sounds[i] = sounds[i];
        }

    }

    public static void pauseMusic() {
        if (music != null && music.isPlaying()) {
            music.pause();
            musicEnabled = false;
        }
    }

    /**
     * Turning music on starts playback at once; turning it off pauses playback.
     */
    public static void setMusicEnabled(boolean enabled) {

        musicEnabled = enabled;

        if (musicEnabled) {
            playMusic();
        } else {
            pauseMusic();
        }
    }

    /**
     * Stops playback without touching either flag.
     */
    public static void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }
}
