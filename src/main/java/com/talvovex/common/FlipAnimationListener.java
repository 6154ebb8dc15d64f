/*
 * When its modifier finishes, switches the player to frames 2 and 3 at 100 ms each and mirrors it
 * horizontally.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class FlipAnimationListener implements IEntityModifier.IEntityModifierListener {
	
	final MenuActivity activity;

	FlipAnimationListener(MenuActivity activity) {
		this.activity = activity;
	}
	
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The frame range 2..3 is inclusive, and true makes the animation loop until another
		// animate call.
		activity.player.animate(new long[]{100, 100}, 2, 3, true); //flipped animation
		activity.player.setFlippedHorizontal(true);
	}
}
