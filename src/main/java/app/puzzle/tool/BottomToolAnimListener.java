/*
 * Animates the bottom tool panel: each Integer value from a ValueAnimator becomes the height of
 * bottomLayout, and shadeLayout fades as the height grows.
 */
package app.puzzle.tool;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

import java.util.Objects;

public final class BottomToolAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolAnimListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PuzzleBottomToolView toolView = this.toolView;

        Objects.requireNonNull(toolView);

        // The cast assumes an ofInt animator; a float-valued animator would throw
        // ClassCastException here.
        int animatedValue = (Integer) animator.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = toolView.bottomLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        toolView.bottomLayout.setLayoutParams(layoutParams);
        // Linear fade: value 0 gives alpha 1.0, 73 gives about 0.667, and 219 gives 0.
        toolView.shadeLayout.setAlpha(1.0F - animatedValue / 219.0F);
    }
}
