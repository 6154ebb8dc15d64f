/*
 * Runnable that creates a GestureDetector, using the owner activity as its gesture listener, and
 * stores it in the owner's gestureDetector field.
 */
package com.talvovex.listener;

import android.view.GestureDetector;

class DetectorSetupTask implements Runnable
{

    final GestureOverlay.TouchActivity owner;

    DetectorSetupTask(GestureOverlay.TouchActivity owner) {
        this.owner = owner;
    }

	@Override
	public void run()
	{
        owner.gestureDetector = new GestureDetector(owner);
	}

}
