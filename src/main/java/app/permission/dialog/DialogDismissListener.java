package app.permission.dialog;

import widget.layer.dialog.DialogBuilder;

/**
 * A final class that clears the dialog showing flag when the dialog closes.
 */
public final class DialogDismissListener implements DialogBuilder.OnVisibleChangeListener {
    /**
     * Both callbacks clear the flag, so whichever one fires, PermissionHelper can open another
     * dialog.
     */
    @Override
    public void onShow(DialogBuilder dialog) {
        // Reset the dialog showing flag
        PermissionHelper.dialogShowing = false;
    }

    @Override
    public void onDismiss(DialogBuilder dialog) {
        // Reset the dialog showing flag
        PermissionHelper.dialogShowing = false;
    }
}
