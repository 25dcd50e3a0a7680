/*
 * Sizes the iv_notch spacer on the main screen to the notch. When a notch is reported with at
 * least one rectangle, the spacer's height becomes the first rectangle's bottom edge, so the
 * content below starts under it. Without a notch, the layout height is left as it was.
 */
package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

import java.util.Objects;

/**
 * 主页 Notch 回调：根据刘海尺寸调 iv_notch 填充高度。
 */
public final class MainNotchInsetListener implements NotchCallback {
    public final MainActivity activity;

    public MainNotchInsetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(NotchResult result) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        if (result.hasNotch && result.notchRects.size() > 0) {
            ViewGroup.LayoutParams params = host.iv_notch.getLayoutParams();
            params.height = result.notchRects.get(0).bottom;
            host.iv_notch.setLayoutParams(params);
        }
    }
}
