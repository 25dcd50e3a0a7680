/*
 * Captures a TextView's measurements into its TextState once, after layout. It unregisters itself
 * first so later layouts don't rerun it, then stores the text size. offset becomes the first
 * line's left edge for left-to-right layout, or its right edge otherwise, and stays 0 if that
 * lookup throws. The state must be an AnimatedTextState.
 */
package text.base;

import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import java.util.Objects;

import text.anim.AnimatedTextState;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TextState textState;

    public LayoutListener(final TextState textState) {
        this.textState = textState;
    }

    @Override
    public void onGlobalLayout() {
        textState.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        textState.textSize = textState.view.getTextSize();
        textState.view.getWidth();
        textState.view.getHeight();

        textState.offset = 0;
        try {
            textState.offset = ViewCompat.getLayoutDirection(textState.view) == 0 ? textState.view.getLayout().getLineLeft(0)
                    : textState.view.getLayout().getLineRight(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Objects.requireNonNull((AnimatedTextState) textState);
    }
}
