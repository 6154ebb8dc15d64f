/*
 * Dialog button handler that finishes the menu activity, whichever button fired it.
 */
package com.talvovex.common.menu;

import android.content.DialogInterface;

class NegativeExitListener implements DialogInterface.OnClickListener {
	final MMenu menu;

	NegativeExitListener(MMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		menu.finish();
	}
}
