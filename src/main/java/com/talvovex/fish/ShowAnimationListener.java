/*
 * Makes the game HUD visible at the moment the animation it listens to starts. The finish callback
 * does nothing.
 */
package com.talvovex.fish;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class ShowAnimationListener implements IEntityModifier.IEntityModifierListener {

    final GameActivity activity;
    
	ShowAnimationListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item)
	{
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item)
	{
		// Runs when the modifier begins, so the HUD appears together with the animation rather
		// than after it.
		activity.hud.setVisible(true);
	}

}
