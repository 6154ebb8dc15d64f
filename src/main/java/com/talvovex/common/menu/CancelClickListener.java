/*
 * Dialog button handler that cancels its dialog and leaves the activity running.
 */
package com.talvovex.common.menu;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MMenu menu;

	CancelClickListener(MMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
