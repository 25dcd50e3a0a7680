package app.picker.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper, for background tasks that must touch views.
 */
public final class UiThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {
    }
}
