package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.BitmapLoader;
import widget.layer.dialog.DialogBuilder;

/**
 * Same animators as FadeAnimatorProvider: fade-in from a, fade-out from b.
 */
public final class FadeAnimatorProviderAlt implements DialogBuilder.AnimatorCreator {
    @Override public Animator a(View view) {
        return BitmapLoader.fadeIn(view);
    }

    @Override public Animator b(View view) {
        return BitmapLoader.fadeOut(view);
    }
}
