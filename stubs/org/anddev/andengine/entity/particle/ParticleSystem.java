// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Keeps its settings and emits no particles. */
public class ParticleSystem extends Entity {

    private final RectangleParticleEmitter mParticleEmitter;
    private final float mMinRate;
    private final float mMaxRate;
    private final int mMaxParticles;
    private final TextureRegion mTextureRegion;
    private final List<VelocityInitializer> mParticleInitializers = new ArrayList<>();
    private final List<IParticleModifier> mParticleModifiers = new ArrayList<>();

    /**
     * Only a RectangleParticleEmitter is accepted in this stub; AndEngine takes any particle
     * emitter.
     */
    public ParticleSystem(final RectangleParticleEmitter pParticleEmitter, final float pMinRate, final float pMaxRate,
            final int pMaxParticles, final TextureRegion pTextureRegion) {
        mParticleEmitter = pParticleEmitter;
        mMinRate = pMinRate;
        mMaxRate = pMaxRate;
        mMaxParticles = pMaxParticles;
        mTextureRegion = pTextureRegion;
    }

    /**
     * Only velocity initializers fit here, where AndEngine takes any particle initializer.
     */
    public void addParticleInitializer(final VelocityInitializer pParticleInitializer) {
        mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(final IParticleModifier pParticleModifier) {
        mParticleModifiers.add(pParticleModifier);
    }
}
