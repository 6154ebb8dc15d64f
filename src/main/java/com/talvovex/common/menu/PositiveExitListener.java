/*
 * Dialog button handler that finishes the menu activity; the exit and confirm dialogs use it for
 * Yes.
 */
package com.talvovex.common.menu;

import android.content.DialogInterface;

class PositiveExitListener implements DialogInterface.OnClickListener {
	final MMenu menu;

	PositiveExitListener(MMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		menu.finish();
	}
}
