package com.talvovex.common;

/**
 * Wraps confirmNewGame in a Runnable so it can be posted to run later.
 */
class MenuRefreshTask implements Runnable {

	final MenuActivity activity;

	MenuRefreshTask(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.confirmNewGame();
	}
}
