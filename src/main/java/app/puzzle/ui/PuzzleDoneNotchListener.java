/*
 * Sizes the iv_notch spacer on the finished-puzzle screen to the display cutout. When the result
 * reports a notch and at least one rect, the view's height becomes the bottom edge of the first
 * rect; otherwise the layout is left unchanged.
 */
package app.puzzle.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import com.raldator.jigsawpuzzleassistant.R;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class PuzzleDoneNotchListener implements NotchCallback {
    public final PuzzleDoneActivity activity;
    public PuzzleDoneNotchListener(PuzzleDoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(NotchResult notchResult) {
        if (notchResult.hasNotch && notchResult.notchRects.size() > 0) {
            ImageView iv_notch = activity.findViewById(R.id.iv_notch);
            // The view is looked up by id on each call, and its params are cast to the
            // ConstraintLayout type.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_notch.getLayoutParams();
            layoutParams.height = notchResult.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(layoutParams);
        }
    }
}
