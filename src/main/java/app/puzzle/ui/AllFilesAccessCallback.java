package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;

import app.lang.text.builder.StringBuilders;
import app.permission.dialog.PrivacyDecisionListener;

public class AllFilesAccessCallback implements PrivacyDecisionListener {
    public final CutPicActivity activity;

    public AllFilesAccessCallback(CutPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
    }

    @Override
    public void onRefuse() {
        // Opens the system all-files-access settings page for this package. The result returns to
        // CutPicActivity with request code 133.
        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        intent.setData(Uri.parse(StringBuilders.start("package:").append(activity.getPackageName()).toString()));
        activity.startActivityForResult(intent, 133);
    }
}
