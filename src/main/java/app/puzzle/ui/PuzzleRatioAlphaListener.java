/*
 * Fades PuzzleActivity's ll_ratio view while a ValueAnimator runs.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;

public final class PuzzleRatioAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzleActivity activity;

    public PuzzleRatioAlphaListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PuzzleActivity host = activity;
        float alpha = (Float) animation.getAnimatedValue();
        // The animated value is divided by 100 for setAlpha, so an animated 50 gives alpha 0.5.
        // The value must be a Float or the cast fails.
        host.ll_ratio.setAlpha(alpha / 100);
    }
}
