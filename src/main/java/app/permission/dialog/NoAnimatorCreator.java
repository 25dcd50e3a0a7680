package app.permission.dialog;

import android.animation.Animator;
import android.view.View;

import widget.layer.dialog.DialogBuilder;

/**
 * Does nothing: no animation in or out; it has no state, so one shared instance is enough.
 */
public final class NoAnimatorCreator implements DialogBuilder.AnimatorCreator {
    public static final NoAnimatorCreator instance = new NoAnimatorCreator();

    @Override // DialogBuilder.AnimatorCreator
    public final Animator createInAnimator(View content) {
        return null;
    }

    @Override // DialogBuilder.AnimatorCreator
    public final Animator createOutAnimator(View content) {
        return null;
    }
}
