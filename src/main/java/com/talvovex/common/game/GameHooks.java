package com.talvovex.common.game;

/**
 * Hooks called by MBaseGameActivity: the load hooks in onLoadResources, createScene and
 * buildPauseMenu in onLoadScene.
 */
public interface GameHooks {

    void loadAudio();

    void createScene();

    void buildPauseMenu();

    void loadFonts();

    void loadTextures2();
}
