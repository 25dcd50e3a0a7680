package app.anim.core.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The dialogs' in and out animators: fades (alpha 0 to 1 and back) and slides (up from the
 * view's own height and back down), 300 ms each.
 */
public final class DialogAnimators {
    private static final long DURATION = 300L;

    private DialogAnimators() {
    }

    public static Animator fadeIn(View view) {
        return withDuration(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
    }

    public static Animator fadeOut(View view) {
        return withDuration(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
    }

    public static Animator slideIn(View view) {
        return withDuration(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0f));
    }

    public static Animator slideOut(View view) {
        return withDuration(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.getHeight()));
    }

    private static Animator withDuration(Animator animator) {
        animator.setDuration(DURATION);
        return animator;
    }
}
