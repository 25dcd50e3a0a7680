/*
 * Dialog button handler whose only action is dismissing the dialog it belongs to.
 */
package app.picker.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
