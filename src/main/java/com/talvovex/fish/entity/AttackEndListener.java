package com.talvovex.fish.entity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Ends the attack state and hides the overlay, so steer and drift move the boss again.
 */
class AttackEndListener implements AnimatedSprite.IAnimationListener {

    final Boss boss;

    AttackEndListener(Boss boss) {
        this.boss = boss;
    }

    public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
        boss.attacking = false;
        boss.hideEntity(boss.bodySprite);
    }
}
