/*
 * Reveals text one letter at a time. After the base layout, each glyph sprite is hidden and given
 * a delay of its index times letterDelay, after which a listener shows it. At 0.3 s the third
 * glyph appears after 0.6 s.
 */
package com.talvovex.text;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class DelayedTextBlock extends TextBlock {
	private float letterDelay = 0.3f;

	public DelayedTextBlock(String word, TiledFont f) {
		super(word, f);
	}

	public void setLetterDelay(float x) {
		letterDelay = x;
	}

	@Override
	public void setText(String word) {
		super.setText(word);

		for (int i = 0; i < sprites.size(); i++) {
			AnimatedSprite sp = sprites.get(i);
			sp.setVisible(false);

			sp.registerEntityModifier(new DelayModifier(i * letterDelay,
					new SpriteRevealListener(this, sp)));
		}
	}
}
