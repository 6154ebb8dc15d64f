package com.talvovex.fish;

/**
 * Wraps showScoreDialog(true) so the call can be posted as a task.
 */
class ShowDialogTask implements Runnable
{
    final GameActivity activity;

    ShowDialogTask(GameActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run()
	{
        activity.showScoreDialog(true);
	}

}
