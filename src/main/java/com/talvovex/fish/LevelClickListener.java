/*
 * Handles taps on the level grid. Position 15 opens the Ending activity on top of the selector.
 * Any other position up to 16 is passed to LevelSelector.launchLevel.
 */
package com.talvovex.fish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LevelClickListener implements AdapterView.OnItemClickListener
{
    final LevelSelector selector;

    LevelClickListener(LevelSelector selector) {
        this.selector = selector;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        // Example: a tap on the fourth cell (position 3) starts level 3, while the sixteenth cell
        // (position 15) shows the ending instead of a level.
        if (position <= 16) {
        	if (position == 15) {
        		Intent intent = new Intent(selector, Ending.class);
        		selector.startActivity(intent);
        	}
        	else {
        		selector.launchLevel(position);
        	}
        }
	}
	
}
