/*
 * Shows one glyph sprite when its delay modifier finishes, for DelayedTextBlock's letter-by-letter
 * reveal. It acts on the sprite it holds rather than on the modifier's target, and it ignores the
 * start event.
 */
package com.talvovex.text;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

class SpriteRevealListener implements IEntityModifier.IEntityModifierListener {
	final DelayedTextBlock owner;
	private final AnimatedSprite sprite;

	SpriteRevealListener(DelayedTextBlock outer, AnimatedSprite sprite) {
		owner = outer;
		this.sprite = sprite;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		sprite.setVisible(true);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

}
