/*
 * Static helpers that centre sprites and text horizontally within a parent width and show or hide
 * entities. They also tint entities from ARGB colour ints. Centring keeps the current y. activate
 * and deactivate also switch the entity's updates on and off. Tinting divides each channel by 255
 * and drops the alpha byte.
 */
package com.talvovex.common.view;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;

public class ViewUtils {

    /**
     * Centres on both axes, relative to a parent at 0,0.
     */
    public static void centerSprite(BaseSprite sprite, float parentWidth, float parentHeight) {
        sprite.setPosition((parentWidth - sprite.getWidth()) / 2, (parentHeight - sprite.getHeight()) / 2);
    }

    public static void centerSpriteX(BaseSprite sprite, float parentWidth) {
        alignSpriteX(0, sprite, parentWidth);
    }

    /**
     * For example, parentX 50, parent width 300 and sprite width 100 give x 150.
     */
    public static void alignSpriteX(float parentX, BaseSprite sprite, float parentWidth) {
        sprite.setPosition(parentX + (parentWidth - sprite.getWidth()) / 2, sprite.getY());
    }

    public static void centerTextX(Text text, float parentWidth) {
        alignTextX(0, text, parentWidth);
    }

    public static void alignTextX(float parentX, Text text, float parentWidth) {
        text.setPosition(parentX + (parentWidth - text.getWidth()) / 2, text.getY());
    }

    public static void show(Entity e) {
        e.setVisible(true);
    }


    public static void hide(Entity e) {
        e.setVisible(false);
    }

    public static void activate(Entity e) {
        show(e);
        e.setIgnoreUpdate(false);
    }

    public static void deactivate(Entity e) {
        hide(e);
        e.setIgnoreUpdate(true);
    }

    /**
     * Opaque ARGB colours; setPaletteColor indexes this directly, so valid indexes run from 0 to
     * 17.
     */
    public static final int[] PALETTE = new int[]{
            Color.BLACK, // 0
            Color.RED, // 1
            Color.MAGENTA, // 2
            Color.GREEN, // 3
            Color.BLUE, // 4
            0xFF800000, // 5 - dark red
            0xFF800080, // 6 - purple
            0xFF008000, // 7 - darkgreen
            0xFF808000, // 8 - olive
            0xFF000080, // 9 - dark blue
            0xFF008080, // 10 - teal
            0xFFFF6600, // 11 - orange
            0xFFFF3300, // 12 - reddish orange
            0xFFFF0066, // 13 - pink
            0xFFFF9900, // 14 - amber
            0xFF009933, // 15 - green
            0xFFC0C0C0, // 16 - light grey
            0xFF808080
            // 17 - grey
    };

    /**
     * For example, 0xFFFF6600 becomes red 1.0, green 0.4, blue 0.0.
     */
    public static void setColor(Entity e, int color) {
        e.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f);
    }

    public static void setPaletteColor(Entity e, int c) {
        int color = PALETTE[c];
        e.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f);
    }

    public static void setRandomColor(Entity e) {
        // Picks any index from 0 to the last one, inclusive.
        int match = MathUtils.random(0, PALETTE.length - 1);
        setColor(e, PALETTE[match]);
    }
}
