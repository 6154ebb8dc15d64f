package com.talvovex.common.game;

/**
 * Hooks called by MBaseGameActivity: the load hooks in onLoadResources, createScene and
 * buildScenes in onLoadScene.
 */
public interface GameHooks {

    void loadGraphics();

    void createScene();

    void buildScenes();

    void loadFonts();

    void loadSounds();
}
