/*
 * Listens to the player's entry sequence from CloseTransitionListener. At the start it sets
 * helpActive. At the end it starts the forward walk frames and loops the player forever along a
 * closed six-point path, 30 s per lap. PathWaypointListener sets the sprite's flip at each
 * waypoint.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.util.modifier.IModifier;

class PathAnimationListener implements IEntityModifier.IEntityModifierListener {
	
	final CloseTransitionListener parent;

	PathAnimationListener(CloseTransitionListener parent) {
		this.parent = parent;
	}
	
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		parent.owner.parent.parent.activity.helpActive = true;
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
	{
		this.parent.owner.parent.parent.activity.player.animate(new long[]{200, 200}, 0, 1, true); //forward animation
		
		// Capacity 6 matches the six to() calls, and the first and last points are both (355,224),
		// so each lap restarts without a jump.
		final PathModifier.Path path = new PathModifier.Path(6).to(355, 224).to(764, 58).to(740, 334).to(-101, 70).to(-112, 381).to(355, 224);
		this.parent.owner.parent.parent.activity.player.registerEntityModifier(
				new LoopEntityModifier(
						new PathModifier(30, path, new PathWaypointListener(this))));
	}

}
