/*
 * Robolectric test that the package's launch intent names Splash, that Splash's scene starts with
 * a 720-wide image, and that Splash opens MenuActivity and finishes only once real time has
 * passed.
 */
package com.talvovex.splashscreen;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.talvovex.common.MenuActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashThenOpensMenuAfterTwoSeconds() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talvovex.fish");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        Scene scene = get(splash, "scene");
        Sprite image = (Sprite) scene.getChild(0);
        assertEquals(720, image.getWidth(), 0);

        idle(1);
        // Nothing has started after idle(1).
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The thread really sleeps 2100 ms, past the two seconds the test waits for, and only then
        // does a short idle let Splash start the menu, so idle(1) by itself is not expected to be
        // enough.
        Thread.sleep(2100);
        idle(0.1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
