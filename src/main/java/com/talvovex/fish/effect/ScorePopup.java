/*
 * Pooled text that shows a score at a swimmer and flies it toward a fixed point near the top right
 * while fading. obtain takes a popup from the pool and launches it; when the move ends,
 * PopupFinishListener calls recycle, which returns it to the pool.
 */
package com.talvovex.fish.effect;

import com.talvovex.common.view.ViewUtils;
import com.talvovex.fish.GameActivity;
import com.talvovex.fish.entity.Swimmer;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class ScorePopup extends ChangeableText {

	public ScorePopup(Font font) {
		// The text buffer holds up to 7 characters.
		super(0f, 0f, font, "", 7);
		GameActivity.scorePopups.add(this);
	}

	public static ScorePopup obtain(Swimmer swimmer, int score, float offsetX,
			float offsetY) {
		ScorePopup popup = GameActivity.scorePopupPool.remove(0);
		ViewUtils.activate(popup);
		popup.clearEntityModifiers();
		popup.launch(swimmer, score, offsetX, offsetY);
		GameActivity.scorePopups.add(popup);
		return popup;
	}

	final void recycle() {
		ViewUtils.deactivate(this);
		GameActivity.scorePopups.remove(this);
		GameActivity.scorePopupPool.add(this);
	}

	public void launch(Swimmer swimmer, int score, float offsetX, float offsetY) {
		setText("" + score);
		setPosition(swimmer);
		clearEntityModifiers();
		ViewUtils.setRandomColor(this);

		final float targetX = 476f;
		final float targetY = 32f;
		
		float dx = targetX - mX;
		float dy = targetY - mY;
		
		float speed = 200; // pixels per second
		// Duration uses the distance to (476, 32), not the offset end point; from (76, 332) that
		// is 500 pixels, so 2.5 seconds.
		float duration = (float) Math.sqrt(dx * dx + dy * dy) / speed;
		
		registerEntityModifier(
				new ParallelEntityModifier(
						new MoveModifier(duration, mX, targetX + offsetX, mY, targetY
								+ offsetY, new PopupFinishListener(this)),
						new AlphaModifier(duration, 1f, 0.3f)));
	}
}
