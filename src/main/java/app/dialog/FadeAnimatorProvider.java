package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.DialogAnimators;
import widget.layer.dialog.DialogBuilder;

/**
 * Supplies a fade-in animator from createInAnimator and a fade-out from createOutAnimator.
 */
public final class FadeAnimatorProvider implements DialogBuilder.AnimatorCreator {
    @Override
    public Animator createInAnimator(View view) {
        return DialogAnimators.fadeIn(view);
    }

    @Override
    public Animator createOutAnimator(View view) {
        return DialogAnimators.fadeOut(view);
    }
}
