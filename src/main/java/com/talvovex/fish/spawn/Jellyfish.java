/*
 * Pooled sprite that rises from just below the level to above its top, then returns itself to
 * GameActivity.jellyfishPool. obtain takes the first pooled jellyfish, relaunches it and moves it
 * to the active list.
 */
package com.talvovex.fish.spawn;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.fish.GameActivity;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Jellyfish extends VisibilitySprite {

	/**
	 * This handler moves the jellyfish every update once registered.
	 */
	private PhysicsHandler physics = new PhysicsHandler(this);

	public Jellyfish(TiledTextureRegion jellyfishGFX) {
		super(0, 0, jellyfishGFX);
		registerUpdateHandler(physics);
		// Construction registers the jellyfish as active and launches it.
		GameActivity.jellyfishes.add(this);
		launch();
	}

	public static Jellyfish obtain() {
		Jellyfish jellyfish = GameActivity.jellyfishPool.get(0);
		jellyfish.launch();
		GameActivity.jellyfishes.add(jellyfish);
		GameActivity.jellyfishPool.remove(jellyfish);
		return jellyfish;
	}

	// Start below the bottom edge and float upward
	private void launch() {
		// x keeps the whole sprite inside the level width; y starts 50 to 100 pixels below the
		// bottom.
		setPosition(
				MathUtils.random(0, GameActivity.levelWidth - mWidth),
				GameActivity.levelHeight + MathUtils.random(50, 100));
		show();
		animate(200);
		physics.setVelocityY(-25f);
	}

	private void recycle() {
		hide();
		GameActivity.jellyfishes.remove(this);
		GameActivity.jellyfishPool.add(this);
	}

	@Override
	public void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		// With levelHeight 720, a start 60 below and height 40, it rises 820 pixels, about 33
		// seconds at 25 px/s.
		if (mY < -mHeight)
			recycle();
	}
}
