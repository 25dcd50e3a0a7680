package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import app.permission.dialog.PrivacyDecisionListener;

/**
 * 主页权限弹窗回调：请求主页所需权限。
 */
public class MainPermissionCallback implements PrivacyDecisionListener {
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
    }

    @Override
    public void onRefuse() {
        // Request code 2002 identifies this request in the activity's permission results. Agreeing
        // does nothing.
        activity.requestPermissions(activity.permissions, 2002);
    }
}
