/*
 * Waits for the marker's looped pulse on the map to end, then calls Map.startGame to open the
 * game. The start callback does nothing.
 */
package com.talvovex.fish;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class MapAnimationListener implements IEntityModifier.IEntityModifierListener {
    
	final Map map;

	MapAnimationListener(Map map) {
		this.map = map;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item)
	{
		map.startGame();
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item)
	{
		
	}

}
