/*
 * When the notch check reports a notch with at least one rect, sets the iv_notch view's height in
 * pixels to the bottom coordinate of the first notch rect. With no notch, the layout is left
 * unchanged.
 */
package app.puzzle.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.CutPicDoneActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class CutPicDoneNotchListener implements NotchCallback {
    public final CutPicDoneActivity activity;

    public CutPicDoneNotchListener(CutPicDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(NotchResult result) {
        if (result.hasNotch && result.notchRects.size() > 0) {
            ImageView iv_notch = this.activity.findViewById(R.id.iv_notch);
            // The cast to ConstraintLayout.LayoutParams requires iv_notch's parent to be a
            // ConstraintLayout; any other parent fails with ClassCastException.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) iv_notch.getLayoutParams();
            lp.height = result.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(lp);
        }
    }
}
