// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** A background showing a sprite, which is updated with the scene. */
public class SpriteBackground implements IBackground {

    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        mSprite = pSprite;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mSprite.onUpdate(pSecondsElapsed);
    }
}
