package app.base;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import common.util.BitmapUtils;
import f.v.a.a;

/**
 * Acts only when the result's flag is set and its list is non-empty; otherwise the view keeps its
 * current height.
 */
public final class StatusBarHeightListener implements a.a_2 {

    public final View view;

    public StatusBarHeightListener(View view) {
        this.view = view;
    }

    @Override
    public final void onResult(a.b notchResult) {
        View target = this.view;
        if (notchResult.a && notchResult.b.size() > 0) {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            layoutParams.height = notchResult.b.get(0).bottom;
            int bottom = notchResult.b.get(0).bottom;
            // A bottom of zero or less is not stored, and the height falls back to 10dp.
            if (bottom > 0) {
                PreferenceUtil.put("screenTopH", bottom);
                Log.e("asfasf13", bottom + " w");
            } else {
                layoutParams.height = BitmapUtils.dp2px(10.0F);
            }
            target.setLayoutParams(layoutParams);
        }
    }
}
