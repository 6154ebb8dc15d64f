package com.talvovex.fish.entity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Restarts the looping idle frames 0 and 1 after a one-shot animation ends.
 */
class IdleLoopListener implements AnimatedSprite.IAnimationListener {

    final Boss boss;

    IdleLoopListener(Boss boss) {
        this.boss = boss;
    }

    public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
        boss.animate(new long[]{200, 200}, 0, 1, true);
    }
}
