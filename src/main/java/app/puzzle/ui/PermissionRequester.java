/*
 * When the permission dialog is dismissed, requests MainActivity.permissions from the system with
 * request code 2000; onComplete does nothing.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.MainActivity;

import app.permission.dialog.ActionCallback;

public class PermissionRequester implements ActionCallback {
    public final MainActivity activity;

    public PermissionRequester(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        activity.requestPermissions(activity.permissions, 2000);
    }
}
