package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.AttentionActivity;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class AttentionNotchListener implements NotchCallback {
    public final AttentionActivity activity;
    public AttentionNotchListener(AttentionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(NotchResult notchResult) {
        // Only when notchResult.hasNotch is true and notchRects has an entry. iv_notch then takes
        // the bottom of the first rect as its height.
        if (notchResult.hasNotch && notchResult.notchRects.size() > 0) {
            ViewGroup.LayoutParams layoutParams = activity.iv_notch.getLayoutParams();
            layoutParams.height = notchResult.notchRects.get(0).bottom;
            activity.iv_notch.setLayoutParams(layoutParams);
        }
    }
}
