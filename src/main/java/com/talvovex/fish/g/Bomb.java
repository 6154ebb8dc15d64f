/*
 * A falling bomb sprite kept in a pool: the constructor and obtain both put it in
 * GameActivity.bombs, and recycle hides it and moves it back to bombPool. reset starts a drop from
 * y = -100 to the target y, and die stops that drop and plays the blast frames.
 */
package com.talvovex.fish.g;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.fish.GameActivity;

import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bomb extends VisibilitySprite {

	/**
	 * One 200 ms duration for each of the three blast tiles used by die.
	 */
	private static final long[] frameDurations = { 200, 200, 200 };
	private static final int DEFAULT_DURATION = 200;
	
	private boolean dying;
	
	public Bomb(float x, float y, TiledTextureRegion region) {
		super(x, y, region.deepCopy());
		GameActivity.bombs.add(this);
		reset(x, y);
	}

	public static Bomb obtain(float x, float y) {
		// Takes the first pooled bomb; an empty pool throws here.
		Bomb b = GameActivity.bombPool.get(0);
		b.show();
		b.reset(x, y);
		GameActivity.bombs.add(b);
		GameActivity.bombPool.remove(b);
		return b;
	}

	private void reset(float x, float y) {
		this.setPosition(x, -100);
		this.dying = false;
		setCurrentTileIndex(0);
		clearEntityModifiers();
		// The duration (100 + y) / 150 seconds gives a steady 150 px/s over the 100 + y pixel
		// drop; for y = 200 it lasts 2 s.
		this.registerEntityModifier(new MoveYModifier((100 + y) / 150, -100, y));
	}

	public void recycle() {
		this.hide();
		GameActivity.bombs.remove(this);
		GameActivity.bombPool.add(this);
	}

	public void die() {
		dying = true;
		clearEntityModifiers();
		// Plays tiles 1 to 3 once without moving, then the listener recycles the bomb.
		animate(frameDurations, 1, 3, 0, new BombAnimationListener(this));
	}

	public boolean isDying() {
		return dying;
	}

}
