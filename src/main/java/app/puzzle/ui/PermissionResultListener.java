/*
 * Handles the answer to the request that TemPermissionRequest sends with code 1110. If the
 * activity's checkPermissions passes, it opens the system all-files-access settings page for this
 * package with request code 133 when openSettings is set; otherwise it calls generateCutPic
 * directly.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public final class PermissionResultListener implements BFYBaseActivity.PermissionsLinsten {
    public final TemPermissionRequest permissionRequest;
    public final boolean openSettings;

    public PermissionResultListener(TemPermissionRequest permissionRequest, boolean openSettings) {
        this.permissionRequest = permissionRequest;
        this.openSettings = openSettings;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        TemPermissionRequest request = permissionRequest;
        boolean toSettings = this.openSettings;
        // Only request code 1110 is handled, the code sent by TemPermissionRequest.onDismiss.
        if (requestCode == 1110) {
            // When checkPermissions returns false, nothing happens and the user stays on the edit
            // screen.
            if (request.activity.checkPermissions()) {
                if (toSettings) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    // The settings page is aimed at this app by a package: URI built from
                    // getPackageName.
                    intent.setData(Uri.parse(new StringBuilder("package:").append(request.activity.getPackageName()).toString()));
                    request.activity.startActivityForResult(intent, 133);
                } else request.activity.generateCutPic();
            }
        }
    }
}
