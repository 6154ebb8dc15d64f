package com.talvovex.common.game;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Listener for the slide-out started in hideChildScene. When the slide finishes, it removes the
 * activity's child scene.
 */
class ChildSceneCloser implements IEntityModifier.IEntityModifierListener {
    /**
     * Fired when the slide-out modifier starts.
     */
    public void onStart(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {

    }

    /**
     * Fired when the slide-out modifier finishes; removes the child scene.
     */
    public void closeChildScene(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {

        // Clears whatever child scene is current when the slide ends.
        activity.scene.clearChildScene();
    }

    final MBaseGameActivity activity;

    ChildSceneCloser(MBaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        // Hands the listener callbacks to the handlers above; the item is the scene that slid.
        closeChildScene(pModifier, pItem);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        onStart(pModifier, pItem);
    }
}
