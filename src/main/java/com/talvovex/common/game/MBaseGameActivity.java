/*
 * Base activity that runs the loading lifecycle and slides child scenes over the root scene. It
 * provides helpers for loading sounds, fonts, music, texture regions and atlases. transitionReady
 * gates showChildScene and showChildSceneAt: onLoadScene and hideChildScene set it, and showing a
 * child clears it, so a second show call is ignored until the child is hidden. hideChildScene
 * slides the child back down, and ChildSceneCloser removes it when the slide ends. backEnabled is
 * set per child scene and read by Game.onKeyDown.
 */
package com.talvovex.common.game;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

import com.talvovex.common.audio.AudioPlayer;
import com.talvovex.common.audio.SoundOptions;
import com.talvovex.fish.config.Constants;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * onLoadResources sets the asset path, options and audio flags, then calls the load hooks.
 * onLoadScene builds the root scene, then calls createScene and buildScenes.
 */
public abstract class MBaseGameActivity extends BaseGameActivity implements GameHooks {

    protected boolean backEnabled;
    /**
     * True when a child scene may be shown; cleared while one is open.
     */
    protected boolean transitionReady;
    protected boolean closing;
    protected Scene scene;
    /**
     * Created in onLoadResources; stays null before that.
     */
    protected SoundOptions options;

    protected Sound loadSound(String asset) throws IOException {
        return SoundFactory.createSoundFromAsset(getSoundManager(), this, asset);
    }

    /**
     * Loads a font file from the assets font folder and renders it white and anti-aliased.
     */
    protected Font loadFont(String fontFile, int size, BitmapTextureAtlas atlas) {
        return new Font(atlas,
                Typeface.createFromAsset(getAssets(), "font/" + fontFile), size, true,
                Color.WHITE);
    }

    /**
     * The asset is named without its extension, because .png is appended here.
     */
    public TextureRegion loadTextureRegion(String asset, BitmapTextureAtlas atlas) {
        return GameTextureRegions.createTextureRegionFromAsset(atlas, this, asset + ".png",
                0, 0, 1);
    }

    /**
     * Unlike loadTextureRegion, this takes the full file name.
     */
    protected TextureRegion loadBuildableTextureRegion(String asset, BuildableBitmapTextureAtlas atlas) {

        return GameTextureRegions.createBuildableTextureRegionFromAsset(
                atlas, this, asset, 1);
    }

    /**
     * nx is the number of tile columns and ny the number of rows.
     */
    protected TiledTextureRegion loadTiledTextureRegion(String asset, int nx,
                                                        int ny, BuildableBitmapTextureAtlas atlas) {

        return GameTextureRegions.createBuildableTiledTextureRegionFromAsset(
                atlas, this, asset, nx, ny, 1);
    }

    public void showChildScene(Scene scene, boolean backEnabled, boolean keepParentRunning) {

        // Calls made while another child is open do nothing.
        if (this.transitionReady) {

            this.backEnabled = backEnabled;
            this.transitionReady = false;
            // The scene is always touch-modal. With keepParentRunning, the root scene keeps
            // updating; otherwise its updates pause while the child is open.
            if (keepParentRunning) {
                this.scene.setChildScene(scene, false, false, true);
            } else {
                this.scene.setChildScene(scene, false, true, true);
            }
            // Removing earlier modifiers stops a leftover slide on this reused scene from running
            // alongside the new one.
            scene.clearEntityModifiers();


            // slide the child scene in from the bottom

            scene.registerEntityModifier(new MoveYModifier(0.750f, Constants.currentHeight,
                    0));


        }
    }


    /**
     * Slides from x 0 and y currentHeight to toX, toY over 0.75 s.
     */
    protected void showChildSceneAt(Scene scene, boolean backEnabled, boolean keepParentRunning, float toX, float toY) {

        // Same gate and modal rules as showChildScene; only the slide's path differs.
        if (this.transitionReady) {

            this.backEnabled = backEnabled;
            this.transitionReady = false;
            if (keepParentRunning) {
                this.scene.setChildScene(scene, false, false, true);
            } else {
                this.scene.setChildScene(scene, false, true, true);
            }
            scene.clearEntityModifiers();


            // slide the child scene in from the bottom left

            scene.registerEntityModifier(new MoveModifier(0.750f, 0, toX, Constants.currentHeight, toY));
        }
    }


    public void loadAtlas(BitmapTextureAtlas atlas) {
        mEngine.getTextureManager().loadTexture(
                atlas);
    }

    /**
     * Any build failure is rethrown as IllegalStateException before the atlas would be loaded.
     */
    protected void buildAtlas(BuildableBitmapTextureAtlas atlas) {
        try {
            atlas.build(new BlackPawnTextureBuilder(1));

        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
        mEngine.getTextureManager().loadTexture(atlas);
    }

    protected Music loadMusic(String path) throws IOException {
        return (MusicFactory.createMusicFromAsset(getMusicManager(), this, path));

    }

    /**
     * A child scene must be set, because it is used without a check (Game checks hasChildScene
     * first). The gate and Back reopen at the start of the 0.75 second slide, and the child is
     * cleared only when the slide finishes.
     */
    protected void hideChildScene() {

        closing = false;
        this.transitionReady = true;
        this.backEnabled = true;
        scene.getChildScene().registerEntityModifier(
                new MoveYModifier(0.75f, 0f, Constants.currentHeight,
                        new ChildSceneCloser(this)));

    }

    @Override
    public void onLoadResources() {

        // Sets the base asset path of the library's region factory for later texture loads.
        BitmapTextureAtlasTextureRegionFactory
                .setAssetBasePath("gfx/");

        options = new SoundOptions(this);

        // Flags come from preferences before the load hooks, so the first playback honours them.
        AudioPlayer.setEnabled(options.isSoundOn(), options.isMusicOn());

        loadGraphics();
        loadFonts();
        loadSounds();

    }

    @Override
    public Scene onLoadScene() {
        // Logs frame rate while the engine runs.
        mEngine.registerUpdateHandler(new FPSLogger());

        scene = new Scene();
        // The gate opens before the hooks run, so createScene and buildScenes can show a child
        // scene right away.
        this.transitionReady = true;
        this.backEnabled = true;
        createScene();
        buildScenes();

        return scene;
    }
}
