package com.talvovex.fish;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{

    final GameActivity activity;

	private final boolean lastLevel;

	ExitClickListener(GameActivity activity, boolean lastLevel) {
        this.activity = activity;
		this.lastLevel = lastLevel;
    }

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// A true lastLevel flag leads to the ending. Otherwise the game activity is closed.
		if (lastLevel)
			activity.goToEnding();
		else
			activity.finish();
	}

}
