/*
 * Clears the player's flashing flag once the whole flash colour sequence has finished, so steer
 * and drift stop reversing the player's motion from then on.
 */
package com.talvovex.fish.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class FlashEndListener implements IEntityModifier.IEntityModifierListener {

    final Player player;

    FlashEndListener(Player player) {
        this.player = player;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        player.flashing = false;
    }
}
