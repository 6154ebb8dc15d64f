package com.talvovex.fish.g;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.fish.GameActivity;
import com.talvovex.fish.config.Constants;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bullet extends VisibilitySprite {

	private float speed;
	private PhysicsHandler physicsHandler;
	private int speedIndex;

	public Bullet(float x, float y, TiledTextureRegion region, int speedIndex) {
		super(x, y, region.deepCopy());
		GameActivity.powerUps.add(this);
		physicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(physicsHandler);
		applySpeedIndex(speedIndex);
	}
	
	public static Bullet obtain(float x, float y, int speedIndex) {
		// Takes the first pooled bullet; an empty pool throws here.
		Bullet b = GameActivity.powerUpPool.get(0);
		b.show();
		b.setPosition(x, y);
		b.applySpeedIndex(speedIndex);
		GameActivity.powerUps.add(b);
		GameActivity.powerUpPool.remove(b);
		return b;
	}
	
	private void applySpeedIndex(int speedIndex) {
		this.speedIndex = speedIndex;
		setCurrentTileIndex(speedIndex);
		setScaleCenter(0, 0);
		// speedIndex also picks the tile, so it must be valid for both the speeds table and the
		// texture tiles.
		speed = Constants.DEFAULT_SPEEDS[speedIndex];
		// Negative Y velocity moves the bullet up the screen.
		physicsHandler.setVelocityY(-speed);	
	}

	public void recycle() {
		this.hide();
		GameActivity.powerUps.remove(this);
		GameActivity.powerUpPool.add(this);
	}

	public int getSpeedIndex() {
		return speedIndex;
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Recycles only once the whole sprite has passed above the top edge.
		if (mY < -this.mHeight) {
			recycle();
		}
	}
}
