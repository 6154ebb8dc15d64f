/*
 * Drives the game's work once for each engine update: collisions are checked first, then timed
 * entities spawn, then timer-based spawns happen. The elapsed time is ignored, and reset does
 * nothing.
 */
package com.talvovex.fish;

import org.anddev.andengine.engine.handler.IUpdateHandler;

class GameUpdateHandler implements IUpdateHandler
{

	final GameActivity activity;

    GameUpdateHandler(GameActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
        activity.checkCollisions();
        activity.spawnTimedEntities();
        activity.spawnByTimer();
	}

	@Override
	public void reset()
	{
		
	}

}
