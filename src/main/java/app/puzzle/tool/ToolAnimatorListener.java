/*
 * Ties an overlay view's lifetime to an animation: the listener keeps the container and overlay
 * given at construction and detaches the overlay once the animator finishes.
 */
package app.puzzle.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

/**
 * Ends the selected piece's highlight: once the fade has run, the overlay leaves the container.
 */
public class ToolAnimatorListener extends AnimatorListenerAdapter {
    public final TemPuzzleToolView toolView;
    public final RelativeLayout container;
    public final View overlay;

    public ToolAnimatorListener(TemPuzzleToolView toolView, RelativeLayout container, View overlay) {
        this.toolView = toolView;
        this.container = container;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also fires after a cancel, so a cut-short fade still removes the overlay.
        container.removeView(overlay);
    }
}
