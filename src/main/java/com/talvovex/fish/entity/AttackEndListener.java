package com.talvovex.fish.entity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Ends the attack state and hides the overlay, so steer and drift move the player again.
 */
class AttackEndListener implements AnimatedSprite.IAnimationListener {

    final Player player;

    AttackEndListener(Player player) {
        this.player = player;
    }

    public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
        player.attacking = false;
        player.hideEntity(player.attackSprite);
    }
}
