/*
 * Shows the levels as a full-screen grid. LevelAdapter draws the cells, and LevelClickListener
 * turns a tap into a call to launchLevel, which opens GameActivity.
 */
package com.talvovex.fish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

public class LevelSelector extends Activity {

	/**
	 * The index travels to GameActivity as the "level" extra. finish() takes the selector off the
	 * back stack, so pressing back in the game does not return here.
	 */
	final void launchLevel(int levelIndex) {
		Intent intent = new Intent(this, GameActivity.class);
		intent.putExtra("level", levelIndex);
		startActivity(intent);
		finish();		
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// Must come before setContentView, because Android rejects window features that are
    	// requested after content has been set.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.level_selector);
        GridView gridview = (GridView) findViewById(R.id.m_grid_view);
        // Passes unlockedCount 16 and totalCount 16. The adapter marks a cell unlocked when
        // position <= unlockedCount, so all 16 cells, positions 0 to 15, show as unlocked and
        // numbered.
        gridview.setAdapter(new LevelAdapter(this, 16, 16));
        gridview.setOnItemClickListener(new LevelClickListener(this));
    }
}
