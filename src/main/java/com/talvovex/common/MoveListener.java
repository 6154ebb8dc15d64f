/*
 * Fires when tonardo's first entrance move ends and moves the player from (301,202) to (839,17)
 * over 2 s. This runs alongside tonardo's own 2 s second move.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.util.modifier.IModifier;

class MoveListener implements IEntityModifier.IEntityModifierListener {

	final EntranceAnimationListener parent;

	MoveListener(EntranceAnimationListener parent) {
		this.parent = parent;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		this.parent.activity.player.registerEntityModifier(new MoveModifier(2, 301, 839, 202, 17));
	}
}
