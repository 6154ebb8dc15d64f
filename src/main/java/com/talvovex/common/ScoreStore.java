/*
 * Keeps the current run (lives, level, running score) and a ten-entry high-score table in a
 * private SharedPreferences file. The constructor loads everything once, defaulting to 3 lives,
 * level 0, score 0 and empty entries holding 0. Getters read the in-memory copies, while saveState
 * and addHighScore update memory and then commit.
 */
package com.talvovex.common;

import android.content.Context;
import android.content.SharedPreferences;

public class ScoreStore {
	
	public static final int MAX_SCORES = 10;
	
	private static final String KEY_SCORE = "score";

	private static final String KEY_LIFE = "life";

	private static final String KEY_LEVEL = "level";

	private static final String PREFS_NAME = "preferences";

	private SharedPreferences prefs;

	private int level;

	private String[] names;
	private long[] scores;
	private int life;
	private long score;
	
	public ScoreStore (Context context) {
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		this.level = this.prefs.getInt(KEY_LEVEL, 0);
		this.life = this.prefs.getInt(KEY_LIFE, 3);
		this.score = this.prefs.getLong(KEY_SCORE, 0);
		this.names = new String[MAX_SCORES];
		this.scores = new long[MAX_SCORES];
		for(int i=0;i<MAX_SCORES;i++){
			// Entries use keys name0..name9 and score0..score9, with index 0 holding the highest
			// score.
			this.names[i] = this.prefs.getString("name"+i, "---");
			this.scores[i] = this.prefs.getLong("score"+i, 0);
		}
	}

	
	public int getLevel() {
		return level;
	}

	
	public String getName(int index){
		return this.names[index];
	}

	
	public boolean saveState(int life, int level, long score, boolean submit) {
		SharedPreferences.Editor editor = this.prefs.edit();
		this.life = life;
		this.level = level;
		this.score = score;
		if(submit)
		{
			// A submitted run stores a running score of 0 but still saves the given lives and
			// level.
			this.score = 0;
		}
		editor.putInt(KEY_LIFE, this.life);
		editor.putInt(KEY_LEVEL, this.level);
		editor.putLong(KEY_SCORE, this.score);
		editor.commit();
		return true;
	}

	
	public boolean qualifiesForHighScore(long score)
	{
		int scorePos;
		
		// Finds the first slot with a strictly lower score, so a tie does not qualify; with every
		// slot at 100, a score of 100 gives scorePos 10 and false.
		for(scorePos=0;scorePos<MAX_SCORES;scorePos++){
			if(this.scores[scorePos] < score){
				break;
			}
		}
		
		if(scorePos < MAX_SCORES){
			return true;
		}
		return false;
	}
	
	
	public boolean addHighScore(String name, long score){

		int scorePos;
		
		// Stops at the first slot not above the new score, so ties are accepted and placed ahead
		// of the old entry; with [50,40,...] a new 40 takes slot 1.
		for(scorePos=0;scorePos<MAX_SCORES;scorePos++){
			if(this.scores[scorePos] > score){
				continue;
			}
			break;
		}
		if(scorePos != MAX_SCORES){
			// Shifts from the end downward so each entry is copied before it is overwritten; the
			// last entry drops off.
			for(int i=MAX_SCORES-1;i>scorePos;i--){
				this.names[i] = this.names[i-1];
				this.scores[i] = this.scores[i-1];
			} 
			this.names[scorePos] = new String(name);
			this.scores[scorePos] = score;
			SharedPreferences.Editor editor = this.prefs.edit();
			for(int i=0;i<MAX_SCORES;i++){
				editor.putString("name"+i, this.names[i]);
				editor.putLong("score"+i, this.scores[i]);
			}
			editor.commit();
		}
		if(scorePos != MAX_SCORES){
			return true;
		}
		
		return false;
	}
	
	public int getLife() {
		return life;
	}
	
	public long getScore(int index){
		return this.scores[index];
	}

	
	public long getTotalScore() {
		return score;
	}
}
