/*
 * Action callback for a permission dialog on TemPuzzleEditActivity. Dismissing the dialog requests
 * host.permissions with code 1110 and installs a PermissionResultListener that carries
 * openSettings to handle the answer. onComplete does nothing.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;

import app.permission.dialog.ActionCallback;

public class TemPermissionRequest implements ActionCallback {
    public final TemPuzzleEditActivity activity;
    public final boolean openSettings;

    public TemPermissionRequest(TemPuzzleEditActivity activity, boolean openSettings) {
        this.activity = activity;
        this.openSettings = openSettings;
    }

    @Override public void onComplete() {
    }

    @Override
    public void onDismiss() {
        TemPuzzleEditActivity host = activity;
        boolean toSettings = openSettings;
        // Setting the listener just after the call works because the permission result arrives
        // later, not inside requestPermissions.
        host.requestPermissions(host.permissions, 1110);
        host.permissionsLinsten = new PermissionResultListener(this, toSettings);
    }
}
