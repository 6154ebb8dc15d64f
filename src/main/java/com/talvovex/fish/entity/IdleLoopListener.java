/*
 * Once the one-off taunt animation ends, restarts the looping two-frame idle animation, frames 0
 * and 1 at 200 ms each.
 */
package com.talvovex.fish.entity;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

class IdleLoopListener implements AnimatedSprite.IAnimationListener {

    final Player player;

    IdleLoopListener(Player player) {
        this.player = player;
    }

    public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
        player.animate(new long[]{200, 200}, 0, 1, true);
    }
}
