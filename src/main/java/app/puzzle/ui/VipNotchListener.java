/*
 * Same as the cut-pic done screen: if a notch with at least one rect is reported, iv_notch's
 * height becomes the first rect's bottom coordinate in pixels.
 */
package app.puzzle.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.VipActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class VipNotchListener implements NotchCallback {
    public final VipActivity activity;

    public VipNotchListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(NotchResult result) {
        if (result.hasNotch && result.notchRects.size() > 0) {
            ImageView iv_notch = this.activity.findViewById(R.id.iv_notch);
            // The cast requires iv_notch to sit inside a RelativeLayout; any other parent fails
            // with ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_notch.getLayoutParams();
            lp.height = result.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(lp);
        }
    }
}
