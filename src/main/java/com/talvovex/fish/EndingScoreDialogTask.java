/*
 * Runnable that opens the game activity's score dialog in its last-level form, by passing true.
 */
package com.talvovex.fish;

class EndingScoreDialogTask implements Runnable
{
    final GameActivity activity;

    EndingScoreDialogTask(GameActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run()
	{
        activity.showScoreDialog(true);
	}

}
