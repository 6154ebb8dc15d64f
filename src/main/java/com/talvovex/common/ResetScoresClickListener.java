/*
 * Confirm handler for a new game: it saves 3 lives, level 0 and score 0, then opens the map.
 */
package com.talvovex.common;

import android.content.DialogInterface;

class ResetScoresClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;

	ResetScoresClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.highscores.saveState(3, 0, 0, false);
		this.activity.startMap();
	}
}
