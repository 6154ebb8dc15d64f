/*
 * Ends a button press. When the press delay finishes, it puts the PressableSprite back on tile 0,
 * which lets the next press start, and then calls the sprite's onPressComplete hook.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class PressResetListener implements IEntityModifier.IEntityModifierListener {
	final PressableSprite owner;

	PressResetListener(PressableSprite outer) {
		owner = outer;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity iTarget) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity iTarget) {
		owner.setCurrentTileIndex(0);
		owner.onPressComplete();
	}
}
