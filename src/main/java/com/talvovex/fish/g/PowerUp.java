package com.talvovex.fish.g;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.fish.GameActivity;
import com.talvovex.fish.config.Constants;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PowerUp extends VisibilitySprite {

	private float speed;
	private PhysicsHandler physicsHandler;
	private int type;

	public PowerUp(float x, float y, TiledTextureRegion region, int type) {
		super(x, y, region.deepCopy());
		GameActivity.powerUps.add(this);
		physicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(physicsHandler);
		applyType(type);
	}
	
	public static PowerUp obtain(float x, float y, int type) {
		// Takes the first pooled power-up; an empty pool throws here.
		PowerUp b = GameActivity.powerUpPool.get(0);
		b.show();
		b.setPosition(x, y);
		b.applyType(type);
		GameActivity.powerUps.add(b);
		GameActivity.powerUpPool.remove(b);
		return b;
	}
	
	private void applyType(int type) {
		this.type = type;
		setCurrentTileIndex(type);
		setScaleCenter(0, 0);
		// type also picks the tile, so it must be valid for both the speeds table and the
		// texture tiles.
		speed = Constants.DEFAULT_SPEEDS[type];
		// Negative Y velocity moves the power-up up the screen.
		physicsHandler.setVelocityY(-speed);	
	}

	public void recycle() {
		this.hide();
		GameActivity.powerUps.remove(this);
		GameActivity.powerUpPool.add(this);
	}

	public int getType() {
		return type;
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
