package f.media.picker.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * The screen's metrics as App.onCreate records them, in portrait order.
 */
public class DisplayUtils {
    public static float density;
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static Point screenSize = new Point();
    public static int statusBarHeight;
}
