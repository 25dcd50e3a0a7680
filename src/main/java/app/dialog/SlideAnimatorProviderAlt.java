package app.dialog;

import android.animation.Animator;
import android.view.View;

import app.anim.core.util.BitmapLoader;
import widget.layer.dialog.DialogBuilder;

/**
 * Same animators as SlideAnimatorProvider: slide-in from a, slide-out from b.
 */
public final class SlideAnimatorProviderAlt implements DialogBuilder.AnimatorCreator {
    @Override public Animator a(View view) {
        return BitmapLoader.slideIn(view);
    }

    @Override public Animator b(View view) {
        return BitmapLoader.slideOut(view);
    }
}
