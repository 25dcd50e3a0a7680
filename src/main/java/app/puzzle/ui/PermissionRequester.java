package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.MainActivity;

import app.permission.dialog.PrivacyDecisionListener;

public class PermissionRequester implements PrivacyDecisionListener {
    public final MainActivity activity;

    public PermissionRequester(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
    }

    @Override
    public void onRefuse() {
        // On refusal the runtime request goes out with request code 2000.
        activity.requestPermissions(activity.permissions, 2000);
    }
}
