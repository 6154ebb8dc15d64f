/*
 * Mirrors the player as it passes each waypoint of the looping menu path, setting the flip for the
 * next leg.
 */
package com.talvovex.common;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;

class PathWaypointListener implements PathModifier.IPathModifierListener {
	
	final PathAnimationListener parent;

	PathWaypointListener(PathAnimationListener parent) {
		this.parent = parent;
	}

	public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
	}
	public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
		// turn the player to face the direction of the next path segment
		switch(pWaypointIndex){
			// Indices 0 and 3 to 5 set the flip, and 1 and 2 clear it. For example, after index 0
			// (the 355→764 leg) the sprite is flipped. Any other index leaves the flip unchanged.
			case 0:
				this.parent.parent.owner.parent.parent.activity.player.setFlippedHorizontal(true);
				break;
			case 1:
			case 2:
				this.parent.parent.owner.parent.parent.activity.player.setFlippedHorizontal(false);
				break;
			case 3:
			case 4:
			case 5:
				this.parent.parent.owner.parent.parent.activity.player.setFlippedHorizontal(true);
				break;
		}
	}
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
	}

	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
	}
}
