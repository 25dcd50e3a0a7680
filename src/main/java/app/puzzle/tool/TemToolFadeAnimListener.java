/*
 * Fades a view from Integer animator values: the factor 0.01 turns 50 into alpha 0.5 and 100 into
 * 1.0.
 */
package app.puzzle.tool;

import android.animation.ValueAnimator;
import android.view.View;

public final class TemToolFadeAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;

    public TemToolFadeAnimListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.targetView;

        view.setAlpha(0.01F * (float) ((Integer) animator.getAnimatedValue()).intValue());
    }
}
