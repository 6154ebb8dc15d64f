/*
 * Runs the heads-up display: score, coins and level as text, plus a green progress bar that fills
 * across three player stages. addProgress adds to both progress and score and reports whether the
 * end or a stage border was reached. updatePlayerStage snaps progress to the start of the player's
 * current stage. Bar widths divide by maxProgress, so setMaxProgress must be called before
 * progress is shown. A transparent touch area is registered for touches, and setAlpha leaves it
 * transparent while fading everything else.
 */
package com.talvovex.fish.hud;

import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.entity.Player;
import com.talvovex.text.TextBlock;
import com.talvovex.text.TiledFont;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameHud extends HUD {

    public final static int STAGE_NORMAL = 0;
    public final static int STAGE_BOSS = 1;
    private final static int PADDING = 10;
    private final static int BAR_WIDTH = 296;
    private Sprite icon;
    private Rectangle progressBar;
    private Rectangle touchArea;
    private TextBlock scoreLabel;
    private TextBlock levelLabel;
    private TextBlock coinLabel;
    private int maxProgress;
    private float progress;
    private long score;
    private long scoreAtLastCheck;
    private int coins;
    private int level;

    public GameHud(TextureRegion icon, TiledFont tiledFont) {
        this.icon = new Sprite(0, 0, icon);
        // The bar starts with zero width at (95, 24) and is widened up to BAR_WIDTH as progress
        // grows.
        this.progressBar = new Rectangle(95, 24, 0, 27);
        ViewUtils.setColor(progressBar, 0xff66cc00);
        this.touchArea = new Rectangle(0, 0, 58, 52);
        this.touchArea.setAlpha(0);
        scoreLabel = new TextBlock(510, 46, "000", tiledFont);
        coinLabel = new TextBlock(622, 5, "000", tiledFont);
        levelLabel = new TextBlock(509, 8, "000", tiledFont);
        attachChild(progressBar);
        attachChild(touchArea);
        attachChild(this.icon);
        attachChild(scoreLabel);
        attachChild(coinLabel);
        attachChild(levelLabel);
        registerTouchArea(touchArea);

        progress = 0f;
    }

    public int getLevel() {
        return level;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress * 3; // since there are 3 player stages
    }

    public void setScore(long score) {
        this.score = score;
        // Restarting the tick baseline at the new score means consumeScoreTick counts only gains
        // made after this call.
        this.scoreAtLastCheck = score;
        scoreLabel.setText(score + "");
    }

    public void updatePlayerStage(Player player) {
        // For example, setMaxProgress(10) makes maxProgress 30, so each stage spans 10, and stage
        // 1 gives a bar 10 * 296 / 30 ≈ 98.7 wide.
        float partialStage = ((float) maxProgress) / 3;
        switch (player.getStage()) {
            case 0:
                progress = 0;
                break;
            case 1:
                progress = partialStage;
                break;
            case 2:
                progress = partialStage * 2;
                break;
        }
        // Math.min caps the bar at full width once progress reaches maxProgress.
        this.progressBar.setWidth(Math.min(BAR_WIDTH, progress * BAR_WIDTH / maxProgress));
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Returns 1 once progress reaches maxProgress, 0 when this addition crosses a stage border,
     * and -1 otherwise.
     */
    public int addProgress(int value) {
        progress += value;
        addScore(value);
        this.progressBar.setWidth(Math.min(BAR_WIDTH, progress * BAR_WIDTH / maxProgress));
        if (progress >= maxProgress) {
            return 1;
        }
        // return 0 if a stage border has just been crossed
        float partialStage = ((float) maxProgress) / 3;
        // progress - value is the progress before this addition. With maxProgress 30, going from 8
        // to 11 satisfies 8 < 10 <= 11 and returns 0.
        if ((progress - value < partialStage && partialStage <= progress)
                || (progress - value < 2 * partialStage && 2 * partialStage <= progress)) {
            return 0;
        }
        return -1;
    }

    public long getScore() {
        return score;
    }

    public void addScore(int value) {
        // Each unit of progress is worth 10 points.
        score += value * 10;
        scoreLabel.setText(score + "");
    }

    public void setLevel(int level) {
        this.level = level;
        // Stored zero-based but shown one-based, so level 0 is displayed as 1.
        levelLabel.setText(level + 1 + "");
    }

    /**
     * Returns true once the score has grown by more than 800 since the last
     * tick.
     */
    public boolean consumeScoreTick() {
        // The test is strict, so a gain of exactly 800 does not tick. The baseline jumps to the
        // current score, so any excess over 800 is not carried into the next tick.
        if (score - scoreAtLastCheck > 800) {
            scoreAtLastCheck = score;
            return true;
        }
        return false;
    }

    public Rectangle getTouchArea() {
        return touchArea;
    }

    public void setCoins(int coins) {
        this.coins = coins;
        // A negative count is stored as it is but displayed as 0.
        coinLabel.setText((coins < 0 ? 0 : coins) + "");
    }

    public void addCoins(int coins) {
        this.coins += coins;
        coinLabel.setText((this.coins >= 0 ? this.coins : 0) + "");
    }

    @Override
    public void setAlpha(float pAlpha) {
        super.setAlpha(pAlpha);

        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            IEntity entity = this.getChild(i);
            // The touch area is skipped so it stays invisible while the other children fade.
            if (entity.equals(touchArea)) {
                continue;
            }
            entity.setAlpha(pAlpha);
        }
    }
}
