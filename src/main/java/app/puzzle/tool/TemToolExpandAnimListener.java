/*
 * Per-frame listener for the template tool panel's animation. Each Integer value sets the panel's
 * height, shrinks the header, fades in the preview and widens piece padding. It then lays out
 * every image item again from fractional coordinates within the container and makes text items
 * unclickable. Unlike TemToolHeightAnimListener, it takes the header, preview, template and
 * container as arguments instead of reading them from toolView.
 */
package app.puzzle.tool;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

import app.util.BitmapUtils;

import java.util.Objects;

public final class TemToolExpandAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final TemPuzzleToolView toolView;
    public final LinearLayout header;
    public final ImageView preview;
    public final TemBean tem;
    public final RelativeLayout container;

    public TemToolExpandAnimListener(TemPuzzleToolView toolView, LinearLayout header, ImageView preview, TemBean tem, RelativeLayout container) {
        this.toolView = toolView;
        this.header = header;
        this.preview = preview;
        this.tem = tem;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Objects.requireNonNull(toolView);

        // The cast assumes an ofInt animator.
        int animatedValue = (Integer) animator.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = toolView.panelLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        toolView.panelLayout.setLayoutParams(layoutParams);

        // The cast requires the header to sit in a ConstraintLayout, or ClassCastException is
        // thrown.
        ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams) header.getLayoutParams();

        // With H = BitmapUtils.dp2px(68) and P = BitmapUtils.dp2px(219), height goes from H + 1 at value 0 down to 1 at
        // value P. The float cast keeps H / P from truncating.
        int headerHeight = (int) (
                BitmapUtils.dp2px(68.0F)
                        - (float) BitmapUtils.dp2px(68.0F)
                        / BitmapUtils.dp2px(219.0F)
                        * animatedValue
        ) + 1;

        headerParams.height = headerHeight;
        header.setLayoutParams(headerParams);
        // With P = BitmapUtils.dp2px(219), alpha rises from 0 at value 0 to 1 at P, reaching 0.5
        // halfway.
        preview.setAlpha(
                1.0F / BitmapUtils.dp2px(219.0F)
                        * animatedValue
        );
        // Padding grows linearly from 0 at value 0 to 4 at P.
        toolView.selectedPuzzleView.setPiecePadding(
                4.0F / BitmapUtils.dp2px(219.0F)
                        * animatedValue
        );

        // Items whose type is neither image nor text are left as they are.
        for (int i = 0; i < tem.getItems().size(); i++) {
            if (tem.getItems().get(i).getType().equals("image")) {
                View pieceView = tem.getItems().get(i).getPuzzleVie();
                TemBean.ItemsBean item = tem.getItems().get(i);

                // Item values are fractions of the container's size. For example, x 0.25 in an
                // 800-pixel-wide container gives a left margin of 200. A container not yet laid
                // out has width 0, which puts every piece at 0.
                int x = (int) (item.getX() * (float) container.getWidth());
                int y = (int) (item.getY() * (float) container.getHeight());
                int width = (int) (item.getWidth() * (float) container.getWidth());
                int height = (int) (item.getHeight() * (float) container.getHeight());

                // Each piece's parent must be a RelativeLayout for this cast to succeed.
                RelativeLayout.LayoutParams pieceParams = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();

                pieceParams.width = width;
                pieceParams.height = height;
                pieceParams.setMargins(x, y, 0, 0);
                pieceView.setLayoutParams(pieceParams);
            } else if (tem.getItems().get(i).getType().equals("text")) {
                // Text items are made unclickable here; TemToolHeightAnimListener makes them
                // clickable again.
                tem.getItems().get(i).getCustomTextView().setClickable(false);
            }
        }
    }
}
