/*
 * Keeps the nickname field of SetInfoActivity within 10 characters and keeps its companion views
 * in step. On every text change it trims overlong text. It shows the delete icon only while the
 * field is not empty and writes the count as "n/10" into tv_num. Only onTextChanged does any work;
 * the other two callbacks are empty.
 */
package app.puzzle.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

public class SetInfoNameWatcher implements TextWatcher {

    public final SetInfoActivity activity;

    public SetInfoNameWatcher(SetInfoActivity setInfoActivity) {
        this.activity = setInfoActivity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Names are limited to 10 characters: drop the last one typed beyond that
        if (this.activity.et_name.getText().toString().length() >= 11) {
            ToastUtils.showShort(this.activity.getString(R.string.toast_input_num, 10, "昵称"));
            EditText editText = this.activity.et_name;
            // Each pass removes only the final character, and setText fires this watcher again.
            // Pasting 13 characters therefore trims through three nested calls, 13 to 12 to 11 to
            // 10, with a toast each time; the pass at 10 skips trimming.
            editText.setText(editText.getText().toString().substring(0, this.activity.et_name.getText().toString().length() - 1));
            EditText field = this.activity.et_name;
            // The cursor is moved back to the end because replacing the text with setText does not
            // keep it there.
            field.setSelection(field.getText().toString().length());
        }
        SetInfoActivity setInfoActivity = this.activity;
        ImageView imageView = setInfoActivity.iv_delete;
        EditText editText = setInfoActivity.et_name;
        int visibility = View.GONE;
        if (!editText.getText().toString().isEmpty()) {
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
        TextView textView = this.activity.tv_num;
        StringBuilder sb = new StringBuilder();
        // The count is read after any trimming above, so the counter settles at 10 or less.
        sb.append(this.activity.et_name.getText().length());
        sb.append("/");
        sb.append(10);
        textView.setText(sb.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
