package text.base;

import android.animation.Animator;

/**
 * Animator listener with empty callbacks; subclasses override the ones they need.
 */
public abstract class TextListenerBase implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
