/*
 * Sizes a view from a notch-detection result: its height becomes the bottom edge of the first
 * notch rectangle, and that value is saved under "screenTopH".
 */
package app.base;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.util.BitmapUtils;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class StatusBarHeightListener implements NotchCallback {

    public final View view;

    public StatusBarHeightListener(View view) {
        this.view = view;
    }

    @Override
    public final void onResult(NotchResult notchResult) {
        View target = this.view;
        // With no notch, or an empty rectangle list, the view keeps its current height.
        if (notchResult.hasNotch && notchResult.notchRects.size() > 0) {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            layoutParams.height = notchResult.notchRects.get(0).bottom;
            int bottom = notchResult.notchRects.get(0).bottom;
            if (bottom > 0) {
                PreferenceUtil.put("screenTopH", bottom);
                Log.e("asfasf13", bottom + " w");
            } else {
                // A non-positive bottom is not saved. The view falls back to 10 dp instead.
                layoutParams.height = BitmapUtils.dp2px(10.0F);
            }
            target.setLayoutParams(layoutParams);
        }
    }
}
