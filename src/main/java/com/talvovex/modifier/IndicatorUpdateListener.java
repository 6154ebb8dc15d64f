/*
 * When the modifier it listens to finishes, it asks the owning HelpPager to move its indicator,
 * passing -1 and the pager's indicator field. It ignores the start event.
 */
package com.talvovex.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class IndicatorUpdateListener implements IEntityModifier.IEntityModifierListener {
	final HelpPager owner;

	IndicatorUpdateListener(HelpPager outer) {
		owner = outer;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		owner.moveIndicator(-1, owner.indicator);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

}
