/*
 * Does the same height and fade update as BottomToolAnimListener, but fades the shade passed to
 * the constructor rather than the tool view's own shadeLayout.
 */
package app.puzzle.tool;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

import java.util.Objects;

public final class BottomToolHeightAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzleBottomToolView toolView;
    public final RelativeLayout shade;

    public BottomToolHeightAnimListener(PuzzleBottomToolView toolView, RelativeLayout shade) {
        this.toolView = toolView;
        this.shade = shade;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Only toolView is null-checked; a null shade fails later at setAlpha.
        Objects.requireNonNull(toolView);

        int animatedValue = (Integer) animator.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = toolView.bottomLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        toolView.bottomLayout.setLayoutParams(layoutParams);
        // Value 0 gives alpha 1.0, 109.5 would give 0.5, and 219 gives 0.
        shade.setAlpha(1.0F - animatedValue / 219.0F);
    }
}
