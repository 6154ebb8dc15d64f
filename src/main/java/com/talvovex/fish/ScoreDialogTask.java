/*
 * Runnable that opens the game activity's score dialog in its ordinary form, by passing false.
 */
package com.talvovex.fish;

class ScoreDialogTask implements Runnable
{
    final GameActivity activity;

    ScoreDialogTask(GameActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run()
	{
        activity.showScoreDialog(false);
	}

}
