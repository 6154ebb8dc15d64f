// Stand-in for the ad library's banner controller used by listapp: loads and shows no ad.
package com.talvovex.d;

import android.app.Activity;

public class AdController {

    public boolean loaded;

    public AdController(Activity activity, boolean test, boolean banner) {
    }

    public void load() {
        loaded = true;
    }

    public void destroy() {
        loaded = false;
    }
}
