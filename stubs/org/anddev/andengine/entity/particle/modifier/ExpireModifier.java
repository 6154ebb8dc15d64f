// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

    private final float mLifeTime;

    public ExpireModifier(final float pLifeTime) {
        mLifeTime = pLifeTime;
    }
}
