/*
 * Adds a pause dialog with resume, quit, sound and music controls to the base game activity. Its
 * images are packed in onLoadResources and its scene is built in buildScenes, which runs from
 * onLoadScene. onAreaTouched reacts to the dialog's buttons and onKeyDown handles Back. The sound
 * and music toggles flip the AudioPlayer flags and show tile 0 for on and tile 1 for off. When the
 * game pauses, the flags are saved through options; when it resumes, the music flag is restored
 * from them.
 */
package com.talvovex.common.game;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.talvovex.common.audio.AudioPlayer;
import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.R;
import com.talvovex.fish.config.Constants;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class Game extends MBaseGameActivity implements Scene.IOnAreaTouchListener {

    protected Scene menuScene;
    protected Sprite dialogSprite;
    protected BuildableBitmapTextureAtlas atlas;
    protected TextureRegion backgroundRegion;
    /**
     * Holds the dialog's x after it is centred on screen.
     */
    protected float dialogX;
    private TextureRegion titleRegion;
    private TextureRegion resumeRegion;
    private TextureRegion quitRegion;
    private TiledTextureRegion soundRegion;
    private TiledTextureRegion musicRegion;
    private Sprite resumeButton;
    private Sprite quitButton;
    private AnimatedSprite soundButton;
    private AnimatedSprite musicButton;

    /**
     * Packs all menu images into one 1024x1024 atlas. It must run before buildPauseMenu, which
     * onLoadScene calls.
     */
    private void loadPauseMenuTextures() {
        // A single 1024x1024 atlas holds every image in the menu, filtered bilinearly with
        // premultiplied alpha.
        atlas = new BuildableBitmapTextureAtlas(
                1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);


        backgroundRegion = loadBuildableTextureRegion("menu/dialog.png",
                atlas);


        titleRegion = loadBuildableTextureRegion("menu/pausetitle.png",
                atlas);

        resumeRegion = loadBuildableTextureRegion(
                "menu/resumebtn_label.png", atlas);

        quitRegion = loadBuildableTextureRegion("menu/quitbtn_label.png",
                atlas);

        // Each toggle image is one column and two rows: tile 0 is the on state and tile 1 the off
        // state.
        soundRegion = loadTiledTextureRegion("menu/opt_snd_effect.png", 1, 2,
                atlas);

        musicRegion = loadTiledTextureRegion("menu/opt_music.png", 1, 2, atlas);


        // The build packs the regions with 1 pixel spacing. A failure is caught here and the atlas
        // is loaded anyway.
        try {
            atlas.build(new BlackPawnTextureBuilder(1));

        } catch (Exception x) {

        }
        mEngine.getTextureManager().loadTexture(atlas);

    }

    private void buildPauseMenu() {
        menuScene = new Scene();


        menuScene.setBackgroundEnabled(false);

        dialogSprite = new Sprite(0, 0, backgroundRegion);

        // Centres the dialog on the screen; for example an 800 wide screen and a 500 wide dialog
        // give x = 150.
        dialogSprite.setPosition((Constants.currentWidth - dialogSprite.getWidth()) / 2, (Constants.currentHeight - dialogSprite.getHeight()) / 2);

        dialogX = dialogSprite.getX();

        // Child positions are relative to the dialog. The x values are replaced by centerSpriteX
        // below, so only the y values matter.
        Sprite titleSprite = new Sprite(139, 60, titleRegion);
        dialogSprite.attachChild(titleSprite);

        resumeButton = new Sprite(154, 160, resumeRegion);
        quitButton = new Sprite(173, 235, quitRegion);

        ViewUtils.centerSpriteX(titleSprite, dialogSprite.getWidth());
        ViewUtils.centerSpriteX(resumeButton, dialogSprite.getWidth());
        ViewUtils.centerSpriteX(quitButton, dialogSprite.getWidth());

        dialogSprite.attachChild(resumeButton);
        dialogSprite.attachChild(quitButton);

        menuScene.registerTouchArea(resumeButton);
        menuScene.registerTouchArea(quitButton);

        soundButton = new AnimatedSprite(87, 320, soundRegion);
        // The music toggle mirrors the sound toggle: it sits 87 pixels in from the dialog's right
        // edge, measured with one tile's width.
        musicButton = new AnimatedSprite(dialogSprite.getWidth()
                - musicRegion.getTileWidth() - 87, 320, musicRegion);

        dialogSprite.attachChild(soundButton);
        dialogSprite.attachChild(musicButton);

        menuScene.registerTouchArea(soundButton);
        menuScene.registerTouchArea(musicButton);

        // The toggles start in the state stored in preferences, showing tile 1 when the option is
        // off.
        if (!options.isSoundOn()) {
            soundButton.setCurrentTileIndex(1);
        }

        if (!options.isMusicOn()) {
            musicButton.setCurrentTileIndex(1);
        }

        menuScene.attachChild(dialogSprite);
        menuScene.setOnAreaTouchListener(this);
        // The menu starts below the screen at y = currentHeight, the same y that showChildScene
        // slides up from to 0.
        menuScene.setPosition(0, Constants.currentHeight);

    }

    @Override
    public void buildScenes() {
        buildPauseMenu();
    }


    protected void showPauseMenu() {

    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final Scene.ITouchArea area, float x, float y) {

        // Only touch-down acts. The method returns false whatever is touched.
        if (event.getAction() == TouchEvent.ACTION_DOWN) {
            if (area.equals(resumeButton)) {

                if (scene.hasChildScene()) {
                    hideChildScene();
                }

            } else if (area.equals(quitButton)) {
                finish();

            } else if (area.equals(soundButton)) {

                // Flips the flag, then shows the tile for the new state.
                AudioPlayer.setSoundEnabled(!AudioPlayer.soundEnabled);
                if (AudioPlayer.soundEnabled) {
                    soundButton.setCurrentTileIndex(0);
                } else {
                    soundButton.setCurrentTileIndex(1);
                }
            } else if (area.equals(musicButton)) {
                // setMusicEnabled also plays or pauses the track, so the sound is heard to change
                // at once.
                AudioPlayer.setMusicEnabled(!AudioPlayer.musicEnabled);
                if (AudioPlayer.musicEnabled) {
                    musicButton.setCurrentTileIndex(0);
                } else {
                    musicButton.setCurrentTileIndex(1);
                }

            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        boolean back = false;
        // While backEnabled is false, no key is handled and false is returned without calling
        // super.
        if (backEnabled) {
            if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (pKeyCode) {

                    case KeyEvent.KEYCODE_BACK:


                        // Back closes an open child scene; otherwise showPauseMenu runs. Either way
                        // the key is consumed.
                        if (scene.hasChildScene()) {

                            hideChildScene();
                            back = true;
                        } else {
                            showPauseMenu();
                            back = true;
                        }

                        return back;

                }

            }
            // Keys other than Back fall through to the default handling.
            back = super.onKeyDown(pKeyCode, pEvent);
        }

        return back;

    }

    @Override
    public void onLoadResources() {
        super.onLoadResources();
        // The menu images load after the base class has set the asset path and run the subclass
        // load hooks.
        loadPauseMenuTextures();
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        try {
            // The flags are saved before pauseMusic, because pauseMusic clears musicEnabled when a
            // track is playing and would otherwise save music as off.
            options.setOptions(AudioPlayer.soundEnabled, AudioPlayer.musicEnabled);
            AudioPlayer.pauseMusic();
            showPauseMenu();
        } catch (Exception x) {
        }
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();

        try {
            // options is created in onLoadResources; until then, music keeps its current flag.
            if (options != null) {
                AudioPlayer.setMusicEnabled(options.isMusicOn());
            }
            // playMusic plays only when the music flag is on.
            AudioPlayer.playMusic();
        } catch (Exception x) {
        }
    }

    @Override
    protected void onSetContentView() {

        // The render surface is added to the game_id layout and centred in it.
        super.setContentView(R.layout.game_screen);
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.game_id);

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // Asks for a GL configuration without a depth buffer.
        this.mRenderSurfaceView.setEGLConfigChooser(false);
        this.mRenderSurfaceView.setRenderer(mEngine);
        final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
                super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(this.mRenderSurfaceView,
                surfaceViewLayoutParams);

    }
}
