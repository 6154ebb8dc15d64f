/*
 * Keeps a ten-entry leaderboard of names and scores in a private preferences file, sorted from the
 * highest score down. The constructor reads all ten entries, using "-" and 0 for missing ones.
 * Each successful addHighscore shifts the lower entries down, drops the last one and writes all
 * ten pairs back.
 */
package com.talvovex.common;

import android.content.Context;
import android.content.SharedPreferences;

public class HighscoreTable {
	private String names[];
	private long scores[];
	private SharedPreferences prefs;

	public HighscoreTable(Context context) {
		prefs = context.getSharedPreferences("Highscore", Context.MODE_PRIVATE);
		names = new String[10];
		scores = new long[10];

		int i;

		for (i = 0; i < 10; i++) {
			names[i] = prefs.getString("name" + i, "-");
		}

		for (i = 0; i < 10; i++) {
			scores[i] = prefs.getLong("score" + i, 0);
		}
	}

	public String getName(int i) {
		return names[i];
	}

	public boolean isHighscore(long s) {
		int i = 0;

		while (i < 10 && s <= scores[i]) {
			i += 1;
		}

		return (i != 10);
	}

	public boolean addHighscore(String newName, long score) {
		int n = 0;

		// Stops at the first score that is not above the new one, so a tie goes above the older
		// equal score; with scores 90, 50, … and a new 50, n is 1.
		while (n < 10 && scores[n] > score) {
			n += 1;
		}

		if (n == 10) {
			return false;
		}

		int i;

		for (i = 9; i > n; i--) {
			names[i] = names[i - 1];
			scores[i] = scores[i - 1];
		}

		names[n] = new String(newName);
		scores[n] = score;

		SharedPreferences.Editor editor = prefs.edit();

		for (i = 0; i < 10; i++) {
			editor.putString("name" + i, names[i]);
			editor.putLong("score" + i, scores[i]);
		}

		editor.commit();

		return true;
	}

	public long getScore(int i) {
		return scores[i];
	}
}
