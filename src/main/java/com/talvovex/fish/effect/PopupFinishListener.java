/*
 * Modifier listener that returns a ScorePopup to its pool when the modifier it watches finishes;
 * the start callback does nothing.
 */
package com.talvovex.fish.effect;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class PopupFinishListener implements IEntityModifier.IEntityModifierListener {
	final ScorePopup popup;

	PopupFinishListener(ScorePopup popup) {
		this.popup = popup;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		popup.recycle();
	}
}
