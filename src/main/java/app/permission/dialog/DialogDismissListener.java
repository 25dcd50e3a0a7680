package app.permission.dialog;

/**
 * A final class that clears the dialog showing flag when the dialog closes.
 */
public final class DialogDismissListener implements o.a.a.p.d_2 {
    /**
     * Both callbacks clear the flag, so whichever one fires, PermissionHelper can open another
     * dialog.
     */
    @Override
    public void a(o.a.a.c_2 dialog) {
        // Reset the dialog showing flag
        PermissionHelper.dialogShowing = false;
    }

    @Override
    public void b(o.a.a.c_2 dialog) {
        // Reset the dialog showing flag
        PermissionHelper.dialogShowing = false;
    }
}
