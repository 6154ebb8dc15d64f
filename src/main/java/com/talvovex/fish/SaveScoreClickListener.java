package com.talvovex.fish;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveScoreClickListener implements DialogInterface.OnClickListener
{

    final GameActivity activity;

	private final EditText textInput;
	private final boolean saveScore;

    SaveScoreClickListener(GameActivity activity, EditText textInput, boolean saveScore) {
        this.activity = activity;
		this.textInput = textInput;
		this.saveScore = saveScore;
    }

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Save score
		String text = textInput.getText().toString();
        // The entered text is stored as it is, even when empty, together with the HUD total. After
        // that the player goes to the ending or the activity closes.
        activity.levelProgress.addHighScore(text, activity.hud.getScore());
		if (saveScore)
			activity.goToEnding();
		else
			activity.finish();
	}
}
