package com.talvovex.fish.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Runs after the shrink, move and regrow sequence. It clears the retreating flag and hides the
 * attack overlay again.
 */
class RetreatEndListener implements IEntityModifier.IEntityModifierListener {

    final Boss boss;

    RetreatEndListener(Boss boss) {
        this.boss = boss;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        boss.retreating = false;
        boss.resetBody();
    }
}
