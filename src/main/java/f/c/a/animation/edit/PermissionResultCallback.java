package f.c.a.animation.edit;

import app.permission.dialog.ActionCallback;

public class PermissionResultCallback implements ActionCallback {
    public final EditToolFragment fragment;

    public PermissionResultCallback(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requests the fragment's permissions with code 2220, and onRequestPermissionsResult handles
     * the answer. onComplete does nothing.
     */
    @Override
    public void onDismiss() {
        fragment.requestPermissions(fragment.permissions, 2220);
    }

    @Override
    public void onComplete() {
    }
}
