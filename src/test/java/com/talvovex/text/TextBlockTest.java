/*
 * Robolectric test of the bitmap text classes. TiledFont is loaded from the violetnumber asset,
 * with 16-unit spaces and 25-unit lines. TextBlock lays out digits, spaces and newlines as one
 * sprite per glyph, then recolours and aligns them. DelayedTextBlock reveals its letters one at a
 * time as engine frames run. The Ending activity supplies the context for the font and the scene
 * the delayed block is attached to.
 */
package com.talvovex.text;

import static com.talvovex.Robo.get;
import static com.talvovex.Robo.idle;
import static com.talvovex.Robo.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvovex.fish.Ending;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBlockTest {

    @Test
    public void tiledFontLaysOutTextAndDelayedLettersAppearOneByOne() {
        Ending activity = Robolectric.buildActivity(Ending.class).setup().get();
        TiledFont font = new TiledFont(activity, "violetnumber");
        assertEquals(16, font.spaceWidth);
        assertEquals(25, font.lineHeight);

        TextBlock block = new TextBlock(10, 20, "", font);
        block.setText("305");
        // Each digit advances 17, so "305" is 3 * 17 = 51 wide; the third sprite's tile is 5, the
        // digit itself.
        assertEquals(3 * 17, block.getWidth(), 0);
        assertEquals(5, tile(block.sprites.get(2)));
        block.setText("1 2");
        // A space adds 16 but gets no sprite, so "1 2" is 17 + 16 + 17 = 50 wide with two sprites;
        // the sprite no longer needed is kept in spareSprites, hidden.
        assertEquals(17 + 16 + 17, block.getWidth(), 0);
        assertEquals(2, block.sprites.size());
        List<AnimatedSprite> spares = get(block, "spareSprites");
        assertFalse(spares.get(0).isVisible());
        block.setColor(0xFF808080);
        // 0xFF808080 has red byte 0x80 = 128, which the sprite holds as 128 / 255, about 0.502.
        assertEquals(0x80 / 255f, get(block.sprites.get(0), "mRed"), 0.001f);
        block.align(TextBlock.ALIGN_CENTER, 100);
        // Centring 50 units of text in 100 gives x = (100 - 50) / 2 = 25.
        assertEquals(25, block.getX(), 0);

        TextBlock built = new TextBlock("305", font);
        built.align(TextBlock.ALIGN_RIGHT, 100);
        // Right-aligning 51 units of text in 100 gives x = 100 - 51 = 49.
        assertEquals(100 - 3 * 17, built.getX(), 0);

        TextBlock lines = new TextBlock("12 34", font);
        lines.setText("9\n876");
        assertEquals(4, lines.sprites.size());
        int[] glyphs = {9, 8, 7, 6};
        float[][] at = {{0, 0}, {0, 25}, {17, 25}, {34, 25}};
        for (int i = 0; i < 4; i++) {
            AnimatedSprite sp = lines.sprites.get(i);
            assertTrue(sp.isVisible());
            assertEquals(glyphs[i], tile(sp));
            assertEquals(at[i][0], sp.getX(), 0);
            assertEquals(at[i][1], sp.getY(), 0);
        }

        DelayedTextBlock delayed = new DelayedTextBlock("", font);
        Scene scene = get(activity, "scene");
        scene.attachChild(delayed);
        // Every sprite starts hidden. After idle(0.1) the first appears, and each further
        // idle(0.3) reveals one more.
        delayed.setText("123");
        assertFalse(delayed.sprites.get(0).isVisible());
        idle(0.1);
        assertTrue(delayed.sprites.get(0).isVisible());
        assertFalse(delayed.sprites.get(1).isVisible());
        idle(0.3);
        assertTrue(delayed.sprites.get(1).isVisible());
        assertFalse(delayed.sprites.get(2).isVisible());
        idle(0.3);
        assertTrue(delayed.sprites.get(2).isVisible());
    }
}
