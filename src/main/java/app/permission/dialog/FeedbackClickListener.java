package app.permission.dialog;

import android.view.View;

/**
 * A final class that reports a dismissal and then dismisses the dialog.
 */
public final class FeedbackClickListener implements o.a.a.p.c_2 {
    public final PermissionCallback callback;

    public FeedbackClickListener(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback runs before dialog.a_4.b(), the opposite order from NoticeDismissListener.
     */
    @Override
    public void a(o.a.a.c_2 dialog, View view) {
        callback.onDismiss();
        dialog.a_4.b();
    }
}
