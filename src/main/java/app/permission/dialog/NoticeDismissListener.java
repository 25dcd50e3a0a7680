package app.permission.dialog;

import android.view.View;
import widget.layer.dialog.DialogBuilder;

/**
 * A final class that dismisses the dialog and then reports completion.
 */
public final class NoticeDismissListener implements DialogBuilder.OnClickListener {
    public final ActionCallback listener;

    public NoticeDismissListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Calls dialog.dismiss() before reporting completion, the reverse of FeedbackClickListener.
     */
    @Override
    public void onClick(DialogBuilder dialog, View view) {
        dialog.dismiss();
        listener.onComplete();
    }
}
