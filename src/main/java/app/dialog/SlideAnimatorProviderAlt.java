package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.DialogAnimators;
import widget.layer.dialog.DialogBuilder;

/**
 * Same animators as SlideAnimatorProvider: slide-in from createInAnimator, slide-out from createOutAnimator.
 */
public final class SlideAnimatorProviderAlt implements DialogBuilder.AnimatorCreator {
    @Override public Animator createInAnimator(View view) {
        return DialogAnimators.slideIn(view);
    }

    @Override public Animator createOutAnimator(View view) {
        return DialogAnimators.slideOut(view);
    }
}
