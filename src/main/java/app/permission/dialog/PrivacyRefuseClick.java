/*
 * Refuse button handler: it only calls the callback's onDismiss and does not dismiss the dialog
 * itself, unlike the agree handler.
 */
package app.permission.dialog;

import android.view.View;
import widget.layer.dialog.DialogBuilder;

public final class PrivacyRefuseClick implements DialogBuilder.OnClickListener {
    public final ActionCallback actionCallback;

    public PrivacyRefuseClick(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override // DialogBuilder.OnClickListener
    public void onClick(DialogBuilder dialogBuilder, View view) {
        this.actionCallback.onDismiss();
    }
}
