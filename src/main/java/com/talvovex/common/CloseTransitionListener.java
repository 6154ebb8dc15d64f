/*
 * Last stage of the menu intro chain, built by ExitMoveListener for tonardo's exit sequence. When
 * that sequence starts, it moves the player onto the screen and hands control to
 * PathAnimationListener. When the sequence ends, it enables touch areas, fades the logo and every
 * menu item in over 0.75 s, and posts AdShowTask.
 */
package com.talvovex.common;

import com.talvovex.common.view.ViewUtils;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class CloseTransitionListener implements IEntityModifier.IEntityModifierListener {

	final ExitMoveListener owner;
	
	CloseTransitionListener(ExitMoveListener owner) {
		this.owner = owner;
	}

	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		// PathAnimationListener listens to this whole sequence: its start fires now, and its
		// finish comes only after the 3 s move from (-180,-25) to (301,202) plus the 2 s delay.
		this.owner.parent.parent.activity.
				player.registerEntityModifier(
						new SequenceEntityModifier(
								new PathAnimationListener(this), 
								new MoveModifier(3, -180, 301, -25, 202), 
								new DelayModifier(2.0f)));
	}
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		this.owner.parent.parent.activity.registerTouchAreas();
		ViewUtils.show(this.owner.parent.parent.activity.logoSprite);
		this.owner.parent.parent.activity.logoSprite.registerEntityModifier(
				new AlphaModifier(0.75f, 0.0f, 1.0f));
		for(int i=0;i<this.owner.parent.parent.activity.menuItems.size();i++){
			this.owner.parent.parent.activity.menuItems.get(i).registerEntityModifier(new AlphaModifier(0.75f, 0.0f, 1.0f));
		}
		// The ad logic is posted to the UI thread rather than run directly inside this engine
		// callback.
		this.owner.parent.parent.activity.runOnUiThread(new AdShowTask(this));
	}
}
