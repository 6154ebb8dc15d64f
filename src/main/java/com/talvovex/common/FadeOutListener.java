/*
 * Waits for tonardo's entrance sequence to end, then fades cutsceneBg from opaque to transparent
 * over 0.75 s. ExitMoveListener listens to that fade and starts the next stage.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class FadeOutListener implements IEntityModifier.IEntityModifierListener {
	
	final EntranceAnimationListener parent;

	FadeOutListener(EntranceAnimationListener parent) {
		this.parent = parent;
	}
	
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		this.parent.activity.cutsceneBg.registerEntityModifier(new AlphaModifier(0.75f, 1.0f, 0.0f, new ExitMoveListener(this)));
	}
}
