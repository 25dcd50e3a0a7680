/*
 * Turns the dismissal of a dialog using this ActionCallback into a system permission request. The
 * request covers the activity's permissions array with request code 2000. Completion does nothing.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;

import app.permission.dialog.ActionCallback;

public class SetInfoPermissionCallback implements ActionCallback {

    public final SetInfoActivity activity;

    public SetInfoPermissionCallback(SetInfoActivity setInfoActivity) {
        this.activity = setInfoActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        SetInfoActivity setInfoActivity = this.activity;
        setInfoActivity.requestPermissions(setInfoActivity.permissions, 2000);
    }
}
