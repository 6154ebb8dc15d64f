/*
 * First link in the menu intro chain. When its modifier starts, it drives tonardo from (-269,-98)
 * to (232,129) over 3 s, then to (750,-56) over 2 s. FadeOutListener follows the whole sequence,
 * and MoveListener fires when the first move ends.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class EntranceAnimationListener implements IEntityModifier.IEntityModifierListener {

	final MenuActivity activity;

	EntranceAnimationListener(MenuActivity activity) {
		this.activity = activity;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		activity.tonardo.registerEntityModifier(
				new SequenceEntityModifier( 
						new FadeOutListener(this),
						new MoveModifier(3, -269, 232, -98, 129, new MoveListener(this)),
						new MoveModifier(2, 232, 750, 129, -56)));
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	}
}
