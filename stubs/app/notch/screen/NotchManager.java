// Stand-in for the NotchScreenTool library, which no registry serves: only the members this app calls.
package app.notch.screen;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

/** Reads the platform's display cutout for an activity. */
public class NotchManager {
    public static final NotchManager instance = new NotchManager();

    public final NotchController notchController = new NotchController();

    /**
     * Always calls back, posted on the main thread: with the cutout's rects, or with hasNotch
     * false and no rects when there is no cutout, the platform is older than Android 9 or the
     * window is not attached yet.
     */
    public void setNotchCallback(Activity activity, NotchCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(read(activity)));
    }

    private static NotchResult read(Activity activity) {
        List<Rect> rects = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                rects.addAll(cutout.getBoundingRects());
            }
        }
        return new NotchResult(!rects.isEmpty(), rects);
    }
}
