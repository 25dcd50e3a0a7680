package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import app.permission.dialog.ActionCallback;

/**
 * 完成页权限弹窗回调：请求完成页所需权限。
 */
public class PuzzleDonePermissionCallback implements ActionCallback {
    public final PuzzleDoneActivity activity;

    public PuzzleDonePermissionCallback(PuzzleDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
        // Code 2003 keeps this request apart from the main page's 2001 in permission results.
        // Refusing does nothing.
        activity.requestPermissions(activity.permissions, 2003);
    }
}
