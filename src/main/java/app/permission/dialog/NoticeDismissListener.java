package app.permission.dialog;

import android.view.View;

/**
 * A final class that dismisses the dialog and then reports completion.
 */
public final class NoticeDismissListener implements o.a.a.p.c_2 {
    public final ActionCallback listener;

    public NoticeDismissListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Calls dialog.a_4.b() before reporting completion, the reverse of SureClickListener.
     */
    @Override
    public void a(o.a.a.c_2 dialog, View view) {
        dialog.a_4.b();
        listener.onComplete();
    }
}
