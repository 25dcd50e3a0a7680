// Stand-in for the NotchScreenTool library, which no registry serves: only the members this app calls.
package app.notch.screen;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets an activity's window draw into the display cutout (Android 9 and later). */
public class NotchController {

    public void attach(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
