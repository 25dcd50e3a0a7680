/*
 * Takes the notch-detection result for AboutActivity and sets the iv_notch view's height from the
 * first notch rectangle. Any other result leaves the layout as it is.
 */
package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.AboutActivity;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class AboutNotchResultListener implements NotchCallback {
    public final AboutActivity activity;

    public AboutNotchResultListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(NotchResult result) {
        AboutActivity host = activity;
        // Only when result.hasNotch is true and result.notchRects is non-empty. The first
        // entry's bottom edge becomes iv_notch's height.
        if (result.hasNotch && result.notchRects.size() > 0) {
            // The existing params object is changed in place and then passed back through
            // setLayoutParams, which is what makes the view lay itself out again at the new
            // height.
            ViewGroup.LayoutParams layoutParams = host.iv_notch.getLayoutParams();
            layoutParams.height = result.notchRects.get(0).bottom;
            host.iv_notch.setLayoutParams(layoutParams);
        }
    }
}
