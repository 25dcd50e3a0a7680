/*
 * Animator listener that hides the given layout and tool view when an animation ends. Its start,
 * repeat and cancel callbacks do nothing.
 */
package app.puzzle.tool;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.raldator.jigsawpuzzleassistant.view.PuzzleToolView;

public class HideOnAnimEndListener implements Animator.AnimatorListener {
    public final RelativeLayout layout;
    public final PuzzleToolView toolView;

    /**
     * The PuzzleBottomToolView argument is not stored or used.
     */
    public HideOnAnimEndListener(PuzzleBottomToolView ignored, RelativeLayout layout, PuzzleToolView toolView) {
        this.layout = layout;
        this.toolView = toolView;
    }

    /**
     * Nothing is done here. Android still calls onAnimationEnd after a cancel, so the views hide
     * anyway.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps both views' layout space, unlike GONE.
        this.layout.setVisibility(View.INVISIBLE);
        this.toolView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
