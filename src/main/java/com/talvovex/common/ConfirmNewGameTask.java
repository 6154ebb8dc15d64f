/*
 * Runnable wrapper around the activity's confirmNewGame, so the call can be posted to a thread.
 */
package com.talvovex.common;

class ConfirmNewGameTask implements Runnable {

	final MenuActivity activity;

	ConfirmNewGameTask(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.confirmNewGame();
	}
}
