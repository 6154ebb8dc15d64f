package com.talvovex.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks to confirm leaving the menu; the caller sets both buttons.
 */
public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context) {
		super(context);
		setTitle("Exit?");
		setMessage("Do you want to leave the menu?");
	}
}
