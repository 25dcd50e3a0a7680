/*
 * Matches the info screen's iv_notch spacer to the notch. When a notch with at least one rectangle
 * is reported, the spacer's height becomes the first rectangle's bottom edge; otherwise nothing
 * changes. The cast requires iv_notch to sit in a RelativeLayout.
 */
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
        SetInfoActivity host = activity;
        Objects.requireNonNull(host);
        if (result.hasNotch && result.notchRects.size() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) host.iv_notch.getLayoutParams();
            params.height = result.notchRects.get(0).bottom;
            host.iv_notch.setLayoutParams(params);
        }
    }
}
