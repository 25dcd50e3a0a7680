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

    /**
     * Requests permissions under code 1110 and registers the listener for that code, passing
     * openSettings on.
     */
    @Override
    public void onDismiss() {
        TemPuzzleEditActivity this_ = activity;
        boolean grantResults_ = openSettings;
        this_.requestPermissions(this_. permissions, 1110);
        this_.permissionsLinsten = new PermissionResultListener(this, grantResults_);
    }
}
