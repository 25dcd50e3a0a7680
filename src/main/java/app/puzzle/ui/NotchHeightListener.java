package app.puzzle.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.R;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

/**
 * Receives the notch result and resizes the iv_notch view in PuzzleActivity. It does nothing
 * unless hasNotch is true and notchRects has at least one entry.
 */
public final class NotchHeightListener implements NotchCallback {
    public final PuzzleActivity activity;

    public NotchHeightListener(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void onResult(NotchResult notchResult) {
        // Size the notch placeholder to the bottom edge of the first cutout
        if (notchResult.hasNotch && notchResult.notchRects.size() > 0) {
            ImageView view = activity.findViewById(R.id.iv_notch);
            // The cast requires iv_notch to sit directly inside a ConstraintLayout.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = notchResult.notchRects.get(0).bottom;
            view.setLayoutParams(layoutParams);
        }
    }
}
