/*
 * Models the player's fish: it grows through three scaled stages, attacks with a child animated
 * sprite, flashes with reversed controls and retreats to its start point. attack(), flash() and
 * retreat() set the attacking, flashing and retreating flags, and the package's listener classes
 * clear them when the matching animation or modifier sequence ends. steer and drift read those
 * flags to decide whether to move, stop or move in reverse. The glow and attack sprites are
 * children whose positions follow horizontal flipping. Each update first clamps the position to
 * the level bounds and then runs the superclass update.
 */
package com.talvovex.fish.entity;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Player extends Swimmer {

    private static final int MAX_STAGE = 6;
    /**
     * Indexed by stage, so stage must stay within 0 to 2; grow clamps it to keep the index in
     * range.
     */
    private static final float[] STAGE_SCALES = {0.5f, 0.7f, 1.0f};

    private float homeX;
    private float homeY;
    private boolean glowing;
    boolean attacking;
    boolean flashing;
    boolean retreating;
    private long lastGrowTime;
    private Sprite glowSprite;
    AnimatedSprite attackSprite;

    public Player(float startX, float startY, TiledTextureRegion main_texture,
            TextureRegion glowTexture, TiledTextureRegion attack_texture) {
        // The superclass constructor calls init, which is overridden here, so Player.init runs
        // while glowSprite and attackSprite are still null.
        super(0, startX, startY, main_texture);
        // Anchors scaling at the top-left corner, so growing and shrinking keep the sprite's
        // position fixed.
        setScaleCenter(0.f, 0.f);
        this.homeX = startX;
        this.homeY = startY;

        this.glowing = false;
        this.attacking = false;
        this.flashing = false;
        this.retreating = false;

        this.glowSprite = new Sprite(0, 0, glowTexture);
        this.attachChild(glowSprite);
        // Starts the six-second glow as soon as the player is created.
        showGlow();

        this.attackSprite = new AnimatedSprite(0, 0, attack_texture);
        this.attachChild(attackSprite);
        hideEntity(this.attackSprite);

        this.stage = 0;
        this.lastGrowTime = 0;

        applyStage();
    }

    private void applyStage() {
        setScale(STAGE_SCALES[stage]);
        rightFacingX = 0;
        width = 23;
        height = 31;
        // Mirrors the hit box inside the unscaled sprite width; for example, a width of 64 gives
        // 64 - 0 - 23 = 41.
        leftFacingX = mWidth - rightFacingX - width;
        baseY = 53;
    }

    final void endGlow() {
        glowing = false;
        this.hideEntity(glowSprite);
    }

    /**
     * Cancels any attack-sprite modifiers and ends the flash and attack states. retreat calls it,
     * and RetreatEndListener calls it again when the retreat finishes.
     */
    final void resetBody() {
        attackSprite.clearEntityModifiers();
        // Only while a flash runs: drops every player modifier and fades the colour back over 0.2
        // seconds.
        if (flashing) {
            clearEntityModifiers();
            registerEntityModifier(new ColorModifier(0.2f, 0f, 1f, 1f, 1f, 0f, 1f));
        }
        flashing = false;

        this.attacking = false;
        hideEntity(attackSprite);
    }

    /**
     * Moves the player with the given velocity, reversed while flashing and
     * stopped while attacking.
     */
    public void steer(float velX, float velY) {
        if (!attacking) {
            if (flashing) {
                setVelocity(-velX, -velY);
            } else {
                setVelocity(velX, velY);
            }
        } else {
            setVelocity(0, 0);
        }
    }

    @Override
    protected void init(int stage) {
        super.init(stage);

        animate(new long[]{200, 200}, 0, 1, true);
    }

    // grows to the next stage, at most once every 1.5 seconds
    public void grow() {
        // lastGrowTime starts at 0, so the first call always passes. Later calls within 1500 ms of
        // the last growth are ignored.
        if (System.currentTimeMillis() - this.lastGrowTime > 1500) {
            stage++;
            // Clamping keeps stage a valid index into STAGE_SCALES, so calls at the top stage only
            // restart the timer.
            if (stage > 2) {
                stage = 2;
            }
            applyStage();
            lastGrowTime = System.currentTimeMillis();
        }
    }

    /**
     * Shifts the position directly instead of through the physics handler, so the velocity and
     * facing stay unchanged.
     */
    public void drift(float x, float y) {
        if (!attacking) {
            if (flashing) {
                mX += -x;
                mY += -y;
            } else {
                mX += x;
                mY += y;
            }
        }
    }

    public void playTaunt() {
        // Plays frames 2 and 3 once with no loop; IdleLoopListener then restores the idle loop.
        animate(new long[]{200, 200}, 2, 3, 0, new IdleLoopListener(this));
    }

    public void attack() {
        attacking = true;
        showEntity(attackSprite);
        // When facing left, the attack sprite is placed at the mirrored hit-box offset.
        if (facingRight) {
            attackSprite.setPosition(0, 0);
        } else {
            attackSprite.setPosition(leftFacingX, 0);
        }
        // attacking stays true until AttackEndListener runs. Until then, steer stops the player and
        // drift does nothing.
        attackSprite.animate(200, 8, new AttackEndListener(this));
    }

    public boolean isAttacking() {
        return attacking;
    }

    public void flash() {
        flashing = true;
        clearEntityModifiers();
        // The sequence runs a 1.5 s colour change, a 2 s hold and a 0.2 s change back, 3.7 s in
        // all. FlashEndListener clears flashing only after the last step.
        registerEntityModifier(new SequenceEntityModifier(new FlashEndListener(this),
                new ColorModifier(1.5f, 1f, 0f, 1f, 1f, 1f, 0f),
                new DelayModifier(2f),
                new ColorModifier(0.2f, 0f, 1f, 1f, 1f, 0f, 1f)));
    }

    public boolean isRetreating() {
        return retreating;
    }

    public void retreat() {
        retreating = true;
        // Cancels a running flash sequence, so its listener never fires. resetBody still sees
        // flashing as true and therefore queues the 0.2 s colour restore alongside the retreat.
        clearEntityModifiers();
        showGlow();
        resetBody();
        // The player shrinks to nothing, moves home and grows back, each step taking 0.3 s, before
        // RetreatEndListener clears retreating.
        registerEntityModifier(new SequenceEntityModifier(new RetreatEndListener(this),
                new ScaleModifier(0.3f, STAGE_SCALES[stage], 0),
                new MoveModifier(0.3f, mX, homeX, mY, homeY),
                new ScaleModifier(0.3f, 0, STAGE_SCALES[stage])));
    }

    public void showGlow() {
        glowing = true;
        showEntity(glowSprite);
        glowSprite.clearEntityModifiers();
        // An alpha change from 1 to 1 leaves the glow unchanged and serves only as a six-second
        // timer for GlowEndListener.
        glowSprite.registerEntityModifier(new SequenceEntityModifier(new GlowEndListener(this),
                new AlphaModifier(6f, 1f, 1f)));
    }

    public boolean isGlowing() {
        return glowing;
    }

    @Override
    public void onManagedUpdate(float deltaTime) {
        if (mX < 0) {
            mX = 0;
        }
        // Uses the scaled size; for example, with a level 800 wide, a scaled width of 32 and mX at
        // 790, mX becomes 768.
        if ((mX + getWidthScaled()) > levelWidth) {
            mX = levelWidth - getWidthScaled();
        }
        if (mY < 0) {
            mY = 0;
        }
        if ((mY + getHeightScaled()) > levelHeight) {
            mY = levelHeight - getHeightScaled();
        }
        super.onManagedUpdate(deltaTime);
    }

    @Override
    public void setFlippedHorizontal(boolean flipHorizontal) {
        super.setFlippedHorizontal(flipHorizontal);
        // The first call comes from Swimmer.init during the superclass constructor, before either
        // child sprite exists.
        if (attackSprite != null && glowSprite != null) {
            if (flipHorizontal) {
                // When flipped, right-aligns the overlays within the unscaled sprite width.
                attackSprite.setPosition(mWidth - attackSprite.getWidth(), attackSprite.getY());
                glowSprite.setPosition(mWidth - glowSprite.getWidth(), glowSprite.getY());
            } else {
                attackSprite.setPosition(0, 0);
                glowSprite.setPosition(0, 0);
            }
        }
    }
}
