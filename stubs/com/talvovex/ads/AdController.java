// Stand-in for the ad network's controller used by the menu and the game: shows no ad.
package com.talvovex.ads;

import android.app.Activity;

public class AdController {

    public AdController(Activity activity, boolean test, boolean banner) {
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
