package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.DialogAnimators;
import widget.layer.dialog.DialogBuilder;

/**
 * Supplies a slide-in animator from createInAnimator and a slide-out from createOutAnimator.
 */
public final class SlideAnimatorProvider implements DialogBuilder.AnimatorCreator {
    @Override
    public Animator createInAnimator(View view) {
        return DialogAnimators.slideIn(view);
    }

    @Override
    public Animator createOutAnimator(View view) {
        return DialogAnimators.slideOut(view);
    }
}
