package app.puzzle.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;

/**
 * Shows the ratio panel when its fade-in starts; PuzzleRatioAlphaListener then raises its alpha.
 */
public final class RatioPanelAnimListener extends AnimatorListenerAdapter {
    public final PuzzleActivity activity;

    public RatioPanelAnimListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.ll_ratio.setVisibility(View.VISIBLE);
    }
}
