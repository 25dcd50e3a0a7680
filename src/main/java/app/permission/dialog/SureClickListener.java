package app.permission.dialog;

import android.view.View;
import widget.layer.dialog.DialogBuilder;

/**
 * A final class that reports a dismissal and then dismisses the dialog.
 */
public final class SureClickListener implements DialogBuilder.OnClickListener {
    public final ActionCallback callback;

    public SureClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback runs before dialog.dismiss(), the opposite order from NoticeDismissListener.
     */
    @Override
    public void onClick(DialogBuilder dialog, View view) {
        callback.onDismiss();
        dialog.dismiss();
    }
}
