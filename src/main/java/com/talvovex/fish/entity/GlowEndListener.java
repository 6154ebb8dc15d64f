/*
 * Ends the glow when the glow sprite's six-second alpha sequence finishes, through endGlow, which
 * clears the glowing flag and hides the glow sprite.
 */
package com.talvovex.fish.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

class GlowEndListener implements IEntityModifier.IEntityModifierListener {

    final Player player;

    GlowEndListener(Player player) {
        this.player = player;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        player.endGlow();
    }
}
