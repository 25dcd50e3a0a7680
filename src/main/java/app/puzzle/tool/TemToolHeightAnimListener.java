/*
 * Per-frame listener that resizes the template tool panel. It reads the header, preview, container
 * and template from toolView. Each Integer value sets the panel height, shrinks the header, fades
 * in the preview and widens piece padding. It then places every image item from fractional
 * coordinates and makes text items clickable.
 */
package app.puzzle.tool;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

import app.util.BitmapUtils;

import java.util.Objects;

public final class TemToolHeightAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final TemPuzzleToolView toolView;

    public TemToolHeightAnimListener(TemPuzzleToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TemPuzzleToolView toolView = this.toolView;

        Objects.requireNonNull(toolView);

        // The cast assumes an ofInt animator.
        int animatedValue = (Integer) animator.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = toolView.panelLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        toolView.panelLayout.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams) toolView.headerLayout.getLayoutParams();
        // With H = BitmapUtils.dp2px(68) and P = BitmapUtils.dp2px(219), the header shrinks from H + 1 at value 0 to 1 at
        // value P, so it never reaches zero. The float cast keeps H / P from truncating as integer
        // division.
        headerParams.height =
                (int) (
                        BitmapUtils.dp2px(68.0F)
                                - (float) BitmapUtils.dp2px(68.0F)
                                / BitmapUtils.dp2px(219.0F)
                                * animatedValue
                ) + 1;
        toolView.headerLayout.setLayoutParams(headerParams);

        // With P = BitmapUtils.dp2px(219), the preview's alpha runs from 0 at value 0 to 1 at P.
        toolView.previewImage.setAlpha(
                1.0F / BitmapUtils.dp2px(219.0F)
                        * animatedValue
        );
        // Piece padding grows linearly, reaching 4 at P and 2 halfway.
        toolView.selectedPuzzleView.setPiecePadding(
                4.0F / BitmapUtils.dp2px(219.0F)
                        * animatedValue
        );

        // The item list is fetched again on each step. Items that are neither image nor text are
        // skipped.
        for (int i = 0; i < toolView.temBean.getItems().size(); i++) {
            if (toolView.temBean.getItems().get(i).getType().equals("image")) {
                View pieceView = toolView.temBean.getItems().get(i).getPuzzleVie();
                TemBean.ItemsBean item = toolView.temBean.getItems().get(i);

                // Fractions scale by the container's current size: y 0.5 in a 1000-pixel-tall
                // container gives a top margin of 500.
                int x = (int) (item.getX() * toolView.puzzleContainer.getWidth());
                int y = (int) (item.getY() * toolView.puzzleContainer.getHeight());
                int width = (int) (item.getWidth() * toolView.puzzleContainer.getWidth());
                int height = (int) (item.getHeight() * toolView.puzzleContainer.getHeight());

                // The cast requires each piece to sit in a RelativeLayout.
                RelativeLayout.LayoutParams pieceParams = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();

                pieceParams.width = width;
                pieceParams.height = height;
                pieceParams.setMargins(x, y, 0, 0);
                pieceView.setLayoutParams(pieceParams);
            } else if (toolView.temBean.getItems().get(i).getType().equals("text")) {
                // This is the reverse of TemToolExpandAnimListener, which makes text items
                // unclickable.
                toolView.temBean.getItems().get(i).getCustomTextView().setClickable(true);
            }
        }
    }
}
