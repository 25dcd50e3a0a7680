package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import app.permission.dialog.ActionCallback;

/**
 * 主页权限弹窗回调：请求主页所需权限。
 */
public class MainPermissionCallback implements ActionCallback {
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        // Request code 2001 identifies this request in the activity's permission results. Refusing
        // does nothing.
        activity.requestPermissions(activity.permissions, 2001);
    }
}
