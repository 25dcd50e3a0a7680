package app.puzzle.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

import java.util.Objects;

/**
 * 昵称输入框的完成键处理：达到长度上限时提示。
 */
public final class NicknameEditorActionListener implements TextView.OnEditorActionListener {
    public final SetInfoActivity activity;

    public NicknameEditorActionListener(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SetInfoActivity host = activity;
        Objects.requireNonNull(host);
        boolean consumed = true;
        // At 20 or more characters the action is consumed and a
        // toast is shown, while shorter names fall through. All other actions return true.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (host.et_name.getText().toString().length() >= 20) {
                ToastUtils.showShort(host.getString(R.string.toast_input_num, 20, "\u6635\u79f0"));
            } else {
                consumed = false;
            }
        }
        return consumed;
    }
}
