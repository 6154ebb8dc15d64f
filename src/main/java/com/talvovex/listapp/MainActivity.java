/*
 * Shows a banner ad on start and opens the quit dialog each time a finger lifts while the dialog
 * is closed. On destroy it dismisses the dialog and destroys the banner before the activity itself
 * is torn down.
 */
package com.talvovex.listapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;

import com.talvovex.d.AdController;
import com.talvovex.d.InterstitialAd;
import com.talvovex.d.QuitDialog;

public class MainActivity extends Activity {
	AdController banner;
	InterstitialAd interstitial;
	QuitDialog quitDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		banner = new AdController(this, false, true);
		banner.load();

		quitDialog = new QuitDialog(this, false, 1);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Dismissing first keeps the dialog window from outliving the finished activity.
		quitDialog.dismiss();
		banner.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Testing only ACTION_UP gives one show per tap, and the isShowing guard stops later taps
		// from showing it again.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& !quitDialog.isShowing()) {
			quitDialog.show();
		}
		return super.onTouchEvent(event);
	}

}
