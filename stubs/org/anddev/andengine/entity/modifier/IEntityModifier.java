// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

    interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
    }
}
