package app.permission.dialog;

import android.animation.Animator;
import android.view.View;
import widget.layer.dialog.DialogBuilder;
import app.anim.core.util.DialogAnimators;

/**
 * A final class to define the show and hide animations of the dialog.
 */
public final class DialogAnimatorProvider implements DialogBuilder.AnimatorCreator {
    /**
     * Uses the same animator factories as the anonymous provider in
     * PermissionHelper.showPermissionDialog.
     */
    @Override
    public Animator createInAnimator(View view) {
        return DialogAnimators.fadeIn(view);
    }

    @Override
    public Animator createOutAnimator(View view) {
        return DialogAnimators.fadeOut(view);
    }
}
