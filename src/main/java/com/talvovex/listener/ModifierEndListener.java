/*
 * Listens to the overlay's animation. When it finishes, the overlay is hidden and stops updating,
 * and then the owning GestureOverlay is told.
 */
package com.talvovex.listener;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class ModifierEndListener implements IEntityModifier.IEntityModifierListener {

    final GestureOverlay owner;
    
	ModifierEndListener(GestureOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item)
	{
		// Hides the overlay and stops its updates before onFinished runs, so the owner's callback
		// sees it already switched off.
		owner.overlay.setVisible(false);
		owner.overlay.setIgnoreUpdate(true);
		owner.onFinished();
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item)
	{
		
	}

}
