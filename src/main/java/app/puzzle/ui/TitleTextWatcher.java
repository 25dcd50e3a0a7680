package app.puzzle.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

public class TitleTextWatcher implements TextWatcher {

    public final TemPuzzleEditActivity activity;

    public TitleTextWatcher(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = activity.et_title.getText().toString().length();

        // Past the index limit, a toast shows and what was typed past it is removed, the cursor
        // after what stays of it. setText calls this watcher again with the shorter text.
        if (length > activity.index) {
            ToastUtils.showShort(activity.getString(R.string.toast_input_num, activity.index, "文字"));
            // The typed text ends at start + count; its last (length - index) characters go.
            int end = start + count;
            int keep = end - (length - activity.index);
            activity.et_title.setText(activity.et_title
                    .getText()
                    .toString()
                    .substring(0, keep) + activity.et_title.getText().toString().substring(end));
            activity.et_title.setSelection(keep);
        }
        // INVISIBLE keeps the icon's space when the title is empty.
        activity.iv_del_text.setVisibility(activity.et_title.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // The counter reads the current length over the limit, e.g. "12/20".
        activity.tv_text_num.setText(activity.et_title.getText().length() + "/" + activity.index);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
