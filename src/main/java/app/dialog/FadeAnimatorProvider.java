package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.BitmapLoader;
import widget.layer.dialog.DialogBuilder;

/**
 * Supplies a fade-in animator from a and a fade-out from b.
 */
public final class FadeAnimatorProvider implements DialogBuilder.AnimatorCreator {
    @Override
    public Animator a(View view) {
        return BitmapLoader.fadeIn(view);
    }

    @Override
    public Animator b(View view) {
        return BitmapLoader.fadeOut(view);
    }
}
