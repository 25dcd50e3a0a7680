package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.DialogAnimators;
import widget.layer.dialog.DialogBuilder;

/**
 * Same animators as FadeAnimatorProvider: fade-in from createInAnimator, fade-out from createOutAnimator.
 */
public final class FadeAnimatorProviderAlt implements DialogBuilder.AnimatorCreator {
    @Override public Animator createInAnimator(View view) {
        return DialogAnimators.fadeIn(view);
    }

    @Override public Animator createOutAnimator(View view) {
        return DialogAnimators.fadeOut(view);
    }
}
