/*
 * Runs the portrait menu base class through a minimal subclass that only places the logo and the
 * three buttons, while the base class supplies the camera, regions, scene and settings scene. The
 * tests check the 480x720 layout, the about, share and confirm dialogs, and, separately, a
 * SettingsPanel built by hand from asset regions so its placement and toggle tiles can be checked
 * alone.
 */
package com.talvovex.common.menu;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvovex.common.PressableSprite;
import com.talvovex.common.game.GameTextureRegions;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PortrailMenuTest {

    /** A caller's portrait menu: it only makes the logo and the three buttons. */
    public static class Portrait extends PortrailMenu {
        /**
         * The regions used here are already set when this runs, so the base class must load them
         * before asking for menu items.
         */
        @Override
        public void createMenuItems() {
            logoSprite = new Sprite(40, 40, logoRegion);
            playButton = new PressableSprite(180, 200, playButtonRegion);
            optionsButton = new PressableSprite(180, 350, optionsButtonRegion);
            aboutButton = new PressableSprite(180, 500, aboutButtonRegion);
        }

        /**
         * Left empty; the graphics the test checks still come from the base class.
         */
        @Override
        public void loadGraphics() {
        }

        @Override
        public void createScene() {
        }

        @Override
        public void loadFonts() {
        }

        @Override
        public void loadSounds() {
        }

        @Override
        public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
            // Does not consume scene touches.
            return false;
        }
    }

    private static Portrait start() {
        // setup runs create, start and resume, then window focus is reported as gained.
        return Robolectric.buildActivity(Portrait.class).setup().windowFocusChanged(true).get();
    }

    @Test
    public void portraitMenuBuildsItsSceneAndSettingsOnA480By720Camera() {
        Portrait menu = start();
        // Portrait camera: 480 wide and 720 high.
        assertEquals(480, menu.width);
        assertEquals(720, menu.height);
        // The background region is 240 px wide, half the camera width.
        assertEquals(240, menu.backgroundRegion.getWidth());
        Scene scene = get(menu, "scene");
        // The scene holds four children, with the play button second.
        assertEquals(4, scene.getChildCount());
        assertSame(menu.playButton, scene.getChild(1));
        Sprite dialog = (Sprite) menu.settingsScene.getChild(0);
        // The settings dialog sprite is centred horizontally: x = (480 - width) / 2.
        assertEquals((480 - dialog.getWidth()) / 2, dialog.getX(), 0.01f);
    }

    @Test
    public void aboutShareAndConfirmDialogs() {
        Portrait menu = start();
        menu.showAboutDialog();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The about dialog shows the app's about string.
        assertEquals(menu.getString(com.talvovex.fish.R.string.about), shadowOf(about).getMessage().toString());

        menu.shareGame();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // shareGame starts a chooser whose EXTRA_INTENT is an ACTION_SEND intent, and its text
        // contains the app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getString(com.talvovex.fish.R.string.app_name)));

        menu.showConfirmDialog();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog's positive button reads "Yes"; the test shows that its negative
        // button finishes the activity.
        assertEquals("Yes", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsPanelCentresBelowTheScreenAndShowsOffToggles() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A 2048x1024 atlas with premultiplied-alpha bilinear filtering holds the regions built
        // from menu assets.
        BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(2048, 1024,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegion dialog = GameTextureRegions.createBuildableTextureRegionFromAsset(atlas, context,
                "menu/dialog.png", 1);
        TextureRegion label = GameTextureRegions.createBuildableTextureRegionFromAsset(atlas, context,
                "menu/music_opt_label.png", 1);
        // Toggle art is two tiles across and one down, giving tile 0 and tile 1 for the two
        // states.
        TiledTextureRegion sound = GameTextureRegions.createBuildableTiledTextureRegionFromAsset(atlas, context,
                "menu/opt_snd_effect.png", 1, 2, 1);
        TiledTextureRegion music = GameTextureRegions.createBuildableTiledTextureRegionFromAsset(atlas, context,
                "menu/opt_music.png", 1, 2, 1);
        Rectangle holder = new Rectangle(0, 0, 720, 480);
        // The panel attaches itself to the holder as its first child.
        SettingsPanel panel = new SettingsPanel(holder, 720, 480, dialog, label, label, label, label, sound, music,
                label);
        assertSame(panel, holder.getChild(0));
        // The panel is 560x420 and is centred one screen below the visible area: x = (720 - 560) /
        // 2 = 80, y = 480 + (480 - 420) / 2 = 510.
        assertEquals((720 - 560) / 2, panel.getX(), 0.01f);
        assertEquals(480 + (480 - 420) / 2, panel.getY(), 0.01f);

        // False sets sound to tile 1 (off), and true sets music to tile 0 (on).
        panel.updateToggleStates(false, true);
        assertEquals(1, tile(panel.soundEffectToggle));
        assertEquals(0, tile(panel.musicToggle));
    }
}
