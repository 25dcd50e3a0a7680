/*
 * Opens the system screen for all-files access when the permission dialog is dismissed, scoped by
 * a package: URI to this app, and waits for its result under request code 133. Completion does
 * nothing.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import app.permission.dialog.ActionCallback;

/**
 * 跳转系统设置页，申请所有文件访问权限。
 */
public class ManageStorageAccessCallback implements ActionCallback {
    public final PuzzleActivity activity;

    public ManageStorageAccessCallback(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");

        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 133);
    }
}
