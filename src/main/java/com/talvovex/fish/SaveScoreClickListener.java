/*
 * Handles the score dialog's save button. It stores the typed name with the current HUD score in
 * the activity's score store, then either moves on to the ending or closes the game, depending on
 * lastLevel.
 */
package com.talvovex.fish;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveScoreClickListener implements DialogInterface.OnClickListener
{

    final GameActivity activity;

	private final EditText textInput;
	private final boolean lastLevel;

    SaveScoreClickListener(GameActivity activity, EditText textInput, boolean lastLevel) {
        this.activity = activity;
		this.textInput = textInput;
		this.lastLevel = lastLevel;
    }

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Save score
		String text = textInput.getText().toString();
        // The score is read when the button is clicked, not when the dialog opened. The text is
        // passed exactly as typed, even if it is empty.
        activity.scoreStore.addHighScore(text, activity.hud.getScore());
		if (lastLevel)
			activity.goToEnding();
		else
			activity.finish();
	}
}
