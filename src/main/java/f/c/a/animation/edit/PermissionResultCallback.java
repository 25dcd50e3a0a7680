package f.c.a.animation.edit;

import app.permission.dialog.PrivacyDecisionListener;

public class PermissionResultCallback implements PrivacyDecisionListener {
    public final EditToolFragment fragment;

    public PermissionResultCallback(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requests the fragment's permissions with code 2220, and onRequestPermissionsResult handles
     * the answer. onAgree does nothing.
     */
    @Override
    public void onRefuse() {
        fragment.requestPermissions(fragment.permissions, 2220);
    }

    @Override
    public void onAgree() {
    }
}
