package com.talvovex.helper;

import android.app.Activity;

import com.talvovex.d.QuitDialog;

/**
 * Handles the back key of an activity by asking whether to quit.
 */
public class ActivityHelper {

	private final QuitDialog quitDialog;

	public ActivityHelper(Activity activity, boolean test, int style) {
		quitDialog = new QuitDialog(activity, test, style);
	}

	/**
	 * Shows the quit dialog unless it is showing already.
	 */
	public void handleBack() {
		if (!quitDialog.isShowing()) {
			quitDialog.show();
		}
	}

	public void release() {
		quitDialog.dismiss();
	}
}
