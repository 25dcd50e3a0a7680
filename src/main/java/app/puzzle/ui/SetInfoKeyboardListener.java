/*
 * Keeps the nickname row visible above the soft keyboard. When the keyboard would cover the row,
 * it shifts rl_nav up with a negative top margin, and it resets all margins to zero when the
 * keyboard hides.
 */
package app.puzzle.ui;

import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import app.util.BitmapUtils;
import app.permission.dialog.SoftKeyboardWatcher;

/**
 * 键盘弹起/隐藏时，动态调整 rl_nav 的上边距。
 */
public class SetInfoKeyboardListener implements SoftKeyboardWatcher.KeyboardListener {
    public final SetInfoActivity activity;

    public SetInfoKeyboardListener(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.rl_nav.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        activity.rl_nav.setLayoutParams(params);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // 昵称栏被键盘遮挡时，上移导航栏
        int endY = keyboardHeight + (int) (activity.ll_nickname.getY() + activity.ll_nickname.getHeight());
        if (endY > BitmapUtils.getScreenHeight()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.rl_nav.getLayoutParams();
            params.setMargins(0, BitmapUtils.getScreenHeight() - endY, 0, 0);
            activity.rl_nav.setLayoutParams(params);
        }
    }
}
