/*
 * Agree button handler: it closes the dialog, then reports completion through the callback's
 * onComplete, so the callback runs with the dialog already dismissed.
 */
package app.permission.dialog;

import android.view.View;
import widget.layer.dialog.DialogBuilder;

public final class PrivacyAgreeClick implements DialogBuilder.OnClickListener {
    public final ActionCallback actionCallback;

    public PrivacyAgreeClick(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override // DialogBuilder.OnClickListener
    public void onClick(DialogBuilder dialogBuilder, View view) {
        dialogBuilder.dismiss();
        this.actionCallback.onComplete();
    }
}
