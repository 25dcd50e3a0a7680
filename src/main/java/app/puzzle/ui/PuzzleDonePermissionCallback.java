package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import app.permission.dialog.PrivacyDecisionListener;

/**
 * 完成页权限弹窗回调：请求完成页所需权限。
 */
public class PuzzleDonePermissionCallback implements PrivacyDecisionListener {
    public final PuzzleDoneActivity activity;

    public PuzzleDonePermissionCallback(PuzzleDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
    }

    @Override
    public void onRefuse() {
        // Code 2003 keeps this request apart from the main page's 2002 in permission results.
        // Agreeing does nothing.
        activity.requestPermissions(activity.permissions, 2003);
    }
}
