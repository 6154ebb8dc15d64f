package com.talvovex.fish.g;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

class BubbleAnimationListener implements AnimatedSprite.IAnimationListener {
	final Bubble bubble;
	BubbleAnimationListener(Bubble bubble) {
		this.bubble = bubble;
	}

	@Override
	public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		// Returns the bubble to the pool once its pop animation finishes.
		bubble.recycle();
	}	
}
