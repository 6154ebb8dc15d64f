package com.talvovex.fish;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{

    final GameActivity activity;

	private final boolean restart;

	ExitClickListener(GameActivity activity, boolean restart) {
        this.activity = activity;
		this.restart = restart;
    }

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// A true restart flag leads to the ending. Otherwise the game activity is closed.
		if (restart)
			activity.goToEnding();
		else
			activity.finish();
	}

}
