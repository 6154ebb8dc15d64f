/*
 * Provides a base sprite for swimming creatures. A physics handler registered at construction
 * moves it by its velocity, and an invisible child rectangle stands in for the sprite in collision
 * checks. Changing the facing flips the sprite and moves the hit box between rightFacingX and
 * leftFacingX at baseY, sized from the width and height fields that subclasses set. The
 * constructor copies the level size from GameActivity and then calls the overridable init.
 */
package com.talvovex.fish.entity;

import com.talvovex.common.VisibilitySprite;
import com.talvovex.fish.GameActivity;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Swimmer extends VisibilitySprite {

    public final static int SIZE_TINY = 0;
    public final static int SIZE_SMALL = 1;
    public final static int SIZE_MEDIUM = 2;
    public final static int SIZE_LARGE = 3;

    protected int levelWidth;
    protected int levelHeight;
    protected boolean facingRight;
    protected float leftFacingX;
    protected float rightFacingX;
    protected float width;
    protected float height;
    protected int baseY;
    protected int stage;
    protected PhysicsHandler physicsHandler;
    private Rectangle hitBox;

    public Swimmer(int stage, float pX, float pY, TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        // The level bounds are copied once, so later changes to GameActivity's values do not reach
        // existing swimmers.
        levelWidth = GameActivity.levelWidth;
        levelHeight = GameActivity.levelHeight;
        physicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(physicsHandler);
        // Subclass overrides of init run here, before any subclass constructor body.
        init(stage);
    }

    private void updateFacing(boolean right) {
        this.facingRight = right;

        if (right) {
            setFlippedHorizontal(false);
        } else {
            setFlippedHorizontal(true);
        }
        float x = right ? rightFacingX : leftFacingX;
        hitBox.setPosition(x, baseY);
        hitBox.setSize(width, height);
    }

    private void createHitBox() {
        // This 30x50 size lasts only until the first updateFacing resizes the box to width and
        // height.
        hitBox = new Rectangle(0, 0, 30, 50);
        // Fully transparent, so it is never seen but still takes part in collision checks.
        hitBox.setAlpha(0.f);
        attachChild(hitBox);
    }

    protected void setSpeedX(float speed) {
        physicsHandler.setVelocityX(speed);
    }

    protected void init(int stage) {
        createHitBox();
        animate(200);
        // pick a random facing
        if (MathUtils.random(0f, 1f) > 0.5f) {
            updateFacing(true);
        } else {
            updateFacing(false);
        }
    }

    /**
     * Sets the velocity and updates the facing from its horizontal direction.
     */
    public void setVelocity(float x, float y) {
        physicsHandler.setVelocity(x, y);
        // A negative x sets facingRight to true; zero or a positive x sets it to false.
        if (x < 0) {
            updateFacing(true);
        } else {
            updateFacing(false);
        }
    }

    @Override
    public boolean collidesWith(IShape pOtherShape) {
        // Collisions are tested against the hit box, not the whole sprite.
        return hitBox.collidesWith(pOtherShape);
    }

    protected void reverseDirection() {
        facingRight = !facingRight;
        updateFacing(facingRight);
        // Only the horizontal velocity flips; the vertical velocity is kept.
        physicsHandler.setVelocityX(-physicsHandler.getVelocityX());
    }

    protected float getSpeedX() {
        return physicsHandler.getVelocityX();
    }

    public int getStage() {
        return stage;
    }
}
