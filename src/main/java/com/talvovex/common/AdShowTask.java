/*
 * Runs on the UI thread after the menu intro ends and picks one outcome: show nothing, show the
 * interstitial, or fall back to the ad manager.
 */
package com.talvovex.common;

import java.util.Random;

class AdShowTask implements Runnable {

	final CloseTransitionListener parent;

	AdShowTask(CloseTransitionListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// A fresh time-seeded Random gives 61..99 (39 of 100 values) to the skip branch; the
		// interstitial also needs under five shows, a second draw of 0..60 and a ready ad.
		if(new Random(System.currentTimeMillis()).nextInt(100) > 60){
			// Skip showing the ad
		}
		else if(MenuActivity.launchCount < 5 && new Random().nextInt(100) <= 60 && MenuActivity.interstitialAd != null && MenuActivity.interstitialAd.isReady()){
			MenuActivity.launchCount++;
			MenuActivity.interstitialAd.show();
		}
		else{
			this.parent.owner.parent.parent.activity.adManager.showAd();
		}
	}
}
