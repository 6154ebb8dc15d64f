/*
 * Runs each engine frame and moves from the splash screen to MenuActivity once progress has stayed
 * at 20 or more for over 2000 ms.
 */
package com.talvovex.splashscreen;

import android.content.Intent;

import com.talvovex.common.MenuActivity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

class SplashTicker implements IUpdateHandler {
	final Splash splash;
	SplashTicker(Splash splash) {
		this.splash = splash;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
        if (splash.progress < 100) {
            if (splash.progress < 20) {
            	// Restarting the clock while progress is below 20 makes the 2 s wait begin only
            	// once progress reaches 20.
            	splash.startTime = System.currentTimeMillis();
            }
            else if (System.currentTimeMillis() - splash.startTime > 2000) {
            	// Setting 1000 fails the outer check on later frames, so the menu starts only
            	// once.
            	splash.progress = 1000;
            	splash.startActivity(new Intent(splash, MenuActivity.class));
                splash.finish();
            }
        }
	}

	@Override
	public void reset() {
		
	}
}
