package com.talvovex.fish.g;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

class BombAnimationListener implements AnimatedSprite.IAnimationListener {
	final Bomb bomb;
	BombAnimationListener(Bomb bomb) {
		this.bomb = bomb;
	}

	@Override
	public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		// Returns the bomb to the pool once its pop animation finishes.
		bomb.recycle();
	}	
}
