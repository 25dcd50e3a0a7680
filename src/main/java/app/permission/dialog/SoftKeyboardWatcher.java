/*
 * Detects the soft keyboard from changes in the window's visible height. On each global layout it
 * measures the decor view's visible frame and compares it with the stored height. A drop of more
 * than 200 counts as shown and a rise of more than 200 counts as hidden, and the difference goes
 * to listener, which callers assign after construction.
 */
package app.permission.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    public int previousHeight;
    public KeyboardListener listener;
    public View decorView;

    public interface KeyboardListener {
        void onKeyboardHidden(int height);
        void onKeyboardShown(int height);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // Zero means nothing has been measured yet, so the first layout only stores a
                // baseline.
                if (previousHeight == 0) {
                    previousHeight = height;
                    return;
                }
                if (previousHeight != height) {
                    // Example: a baseline of 1920 and a new height of 1200 give 720, which is over
                    // 200, so onKeyboardShown(720) fires and the baseline becomes 1200.
                    if (previousHeight - height > 200) { // 键盘显示
                        if (listener != null) {
                            listener.onKeyboardShown(previousHeight - height);
                        }
                    } else if (height - previousHeight > 200) { // 键盘隐藏
                        if (listener != null) {
                            listener.onKeyboardHidden(height - previousHeight);
                        }
                    } else {
                        // 变化不超过 200 时保留原高度
                        return;
                    }
                    previousHeight = height;
                }
            }
        });
    }
}
