/*
 * Fires when FadeOutListener's background fade ends and replays tonardo's path. The path takes 3 s
 * from (-269,-98) to (232,129), then 2 s to (750,-56) while alpha falls from 1 to 0.
 * CloseTransitionListener listens to the whole sequence, so its start and finish bracket this
 * pass.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class ExitMoveListener implements IEntityModifier.IEntityModifierListener {
	
	final FadeOutListener parent;

	ExitMoveListener(FadeOutListener parent) {
		this.parent = parent;
	}
	
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		this.parent.parent.activity.tonardo.registerEntityModifier(
				new SequenceEntityModifier( 
						new CloseTransitionListener(this),
						new MoveModifier(3, -269, 232, -98, 129), 
						new ParallelEntityModifier( 
								// move away while fading out
								new MoveModifier(2, 232, 750, 129, -56), 
								new AlphaModifier(2, 1.0f, 0.0f))));
	}
}
