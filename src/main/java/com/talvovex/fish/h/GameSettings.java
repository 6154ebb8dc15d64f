/*
 * Saves one int "sensibility" in a private shared-preferences file; it reads 0 until it is first
 * set.
 */
package com.talvovex.fish.h;

import android.content.Context;
import android.content.SharedPreferences;

public class GameSettings {

	private static final String PREFS_NAME = "GAMESETTINGS";
	private static final String SENSIBILITY_KEY = "sensibility";
	private SharedPreferences preferences;

	public GameSettings(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, 0);
	}

	public int getSensibility() {
		return preferences.getInt(SENSIBILITY_KEY, 0);
	}

	public boolean setSensibility(int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(SENSIBILITY_KEY, value);
		// commit writes the value before returning, and the method returns true whatever commit
		// reports.
		editor.commit();
		return true;
	}
}
