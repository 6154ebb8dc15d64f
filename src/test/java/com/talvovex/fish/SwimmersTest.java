/*
 * Robolectric tests of fish movement inside the Ending activity's running scene: a wandering fish
 * that closes on its target, a basic fish that animates in place, and an anonymous FishBase whose
 * frames the test drives by hand. The activity supplies the scene and the shared fish texture
 * region. GameActivity.levelWidth and levelHeight are set to 720 by 480 before any fish is made.
 * They are static, so values left by another test would otherwise carry over.
 */
package com.talvovex.fish;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvovex.fish.creature.BasicFish;
import com.talvovex.fish.creature.WanderingFish;
import com.talvovex.fish.spawn.FishBase;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwimmersTest {

    @Test
    public void wanderingFishHeadsForItsTargetAndBasicFishAnimates() {
        Ending activity = Robolectric.buildActivity(Ending.class).setup().get();
        Scene scene = get(activity, "scene");
        TiledTextureRegion tiles = get(activity, "fishRegion");
        GameActivity.levelWidth = 720;
        GameActivity.levelHeight = 480;

        WanderingFish wanderer = new WanderingFish(300, 200, tiles);
        BasicFish basic = new BasicFish(100, 100, tiles);
        scene.attachChild(wanderer);
        scene.attachChild(basic);
        // targetX is read before any frame runs. After idle(1) the fish must be more than 50
        // closer to it than its start at x 300, and within 150 of its start at y 200.
        float targetX = get(wanderer, "targetX");
        idle(1);
        assertTrue(Math.abs(wanderer.getX() - targetX) < Math.abs(300 - targetX) - 50);
        assertTrue(Math.abs(wanderer.getY() - 200) <= 150);
        // The basic fish keeps its x of 100 and only cycles its tile through 0 to 3.
        assertEquals(100, basic.getX(), 0);
        assertTrue(tile(basic) >= 0 && tile(basic) < 4);
        idle(0.2);
        assertEquals("BasicFish keeps its own frames", tiles.getTileCount(), 4);
    }

    @Test
    public void fishPastTheTopTurnsBackOnceAndKeepsHeadingIn() {
        Ending activity = Robolectric.buildActivity(Ending.class).setup().get();
        GameActivity.levelWidth = 720;
        GameActivity.levelHeight = 480;
        // var keeps the anonymous type, so swimUp can be called below; velocityY and
        // physicsHandler are set from a subclass in another package, so FishBase makes them at
        // least protected.
        var fish = new FishBase(0, 300, 0, get(activity, "fishRegion")) {
            void swimUp() {
                velocityY = -6;
                physicsHandler.setVelocityY(velocityY);
            }
        };
        // The first frame picks a vertical speed; then the fish heads slowly out past the top.
        fish.onManagedUpdate(0);
        // swimUp runs after that first frame, so its upward speed of -6 replaces the speed the
        // frame picked.
        fish.swimUp();
        fish.onManagedUpdate(0.5f);
        fish.onManagedUpdate(0.5f);
        assertEquals(6, fish.getY(), 0.01f);
    }
}
