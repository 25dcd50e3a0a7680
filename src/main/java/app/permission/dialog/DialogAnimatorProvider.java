package app.permission.dialog;

import android.animation.Animator;
import android.view.View;

/**
 * A final class to define the show and hide animations of the dialog.
 */
public final class DialogAnimatorProvider implements o.a.a.p.a {
    /**
     * Uses the same animator factories as the anonymous provider in
     * PermissionHelper.showPermissionDialog.
     */
    @Override
    public Animator a(View view) {
        return f.f.f.e.b.u(view);
    }

    @Override
    public Animator b(View view) {
        return f.f.f.e.b.t(view);
    }
}
