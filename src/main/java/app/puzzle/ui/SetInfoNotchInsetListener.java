package app.puzzle.ui;

import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

import java.util.Objects;

/**
 * 设置信息页 Notch 处理。
 */
public final class SetInfoNotchInsetListener implements NotchCallback {
    public final SetInfoActivity activity;

    public SetInfoNotchInsetListener(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(NotchResult result) {
        SetInfoActivity a = activity;
        Objects.requireNonNull(a);
        if (result.hasNotch && result.notchRects.size() > 0) {
            // The cast requires iv_notch's parent to be a RelativeLayout, or it throws
            // ClassCastException. The height comes from the first cutout's bottom edge.
            RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams) a.iv_notch.getLayoutParams();
            pl.height = result.notchRects.get(0).bottom;
            a.iv_notch.setLayoutParams(pl);
        }
    }
}
