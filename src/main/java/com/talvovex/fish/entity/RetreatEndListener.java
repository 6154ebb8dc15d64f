package com.talvovex.fish.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Runs after the shrink, move and regrow sequence. It clears the retreating flag and hides the
 * attack overlay again.
 */
class RetreatEndListener implements IEntityModifier.IEntityModifierListener {

    final Player player;

    RetreatEndListener(Player player) {
        this.player = player;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        player.retreating = false;
        player.resetBody();
    }
}
