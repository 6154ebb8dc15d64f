/*
 * Modifier listener that recycles its Ripple when the watched modifier finishes, which Ripple uses
 * to return itself to the pool after fading.
 */
package com.talvovex.fish.effect;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class RippleListener implements IEntityModifier.IEntityModifierListener {
	final Ripple ripple;

	RippleListener(Ripple ripple) {
		this.ripple = ripple;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		ripple.recycle();
	}
}
