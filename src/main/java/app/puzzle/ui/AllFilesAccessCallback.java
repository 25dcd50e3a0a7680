/*
 * Opens the system settings screen for all-files access when the permission dialog is dismissed;
 * completing the dialog does nothing. The screen is started for a result under request code 133 on
 * CutPicActivity.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;

import app.permission.dialog.ActionCallback;

public class AllFilesAccessCallback implements ActionCallback {
    public final CutPicActivity activity;

    public AllFilesAccessCallback(CutPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        // The "package:" URI scopes the settings screen to this app, e.g. "package:" followed by
        // getPackageName().
        intent.setData(Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString()));
        activity.startActivityForResult(intent, 133);
    }
}
