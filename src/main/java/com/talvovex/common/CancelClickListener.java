/*
 * Dialog button handler that only cancels its dialog, leaving menu state untouched.
 */
package com.talvovex.common;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;

	CancelClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
