// Stand-in for the ad library's quit dialog, without promotion banners: asks whether to quit; Yes
// finishes the activity it was made for, No dismisses it.
package com.talvovex.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class QuitDialog extends AlertDialog {

    public QuitDialog(final Activity activity, boolean test, int style) {
        super(activity);
        setMessage("Do you really want to quit?");
        setButton(BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, "No", (DialogInterface.OnClickListener) null);
    }
}
