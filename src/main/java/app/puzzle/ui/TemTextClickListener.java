/*
 * After a debounce, opens the inline editor for one template text. It stores the item's text limit
 * in activity.index, copies the text into et_title, focuses it and asks for the soft keyboard, and
 * stretches cl_edit to full screen height. It then refreshes the counter and delete icon and saves
 * an EditHistory snapshot of the text view.
 */
package app.puzzle.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.CustomTextView;

import app.util.BitmapUtils;
import app.permission.dialog.EditHistory;

/**
 * 点击文本后跳出编辑框编辑文本。
 */
public final class TemTextClickListener implements View.OnClickListener {
    public final TemPuzzleEditActivity activity;
    public final TemBean.ItemsBean item;
    public final CustomTextView textView;

    public TemTextClickListener(TemPuzzleEditActivity activity, TemBean.ItemsBean item, CustomTextView textView) {
        this.activity = activity;
        this.item = item;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        if (!BaseActivity.isFastClick()) {
            // index holds the item's text_num, the same maximum shown in the counter below.
            activity.index = item.getText_num();
            activity.et_title.setText(textView.getText().toString());
            activity.et_title.requestFocus();
            //获取系统输入法
            InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.et_title, InputMethodManager.SHOW_IMPLICIT);
            activity.setViewHeight(BitmapUtils.getScreenHeight(), activity.cl_edit);
            //获取当前标题字数
            activity.tv_text_num.setText(textView.getText().length() + "/" + item.getText_num());
            activity.iv_del_text.setVisibility(activity.et_title.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Math.max keeps the selection at 0 when the text is empty.
            activity.et_title.setSelection(Math.max(0, activity.et_title.getText().toString().length() - 1));
            EditHistory.saveSnapshot(activity, null, textView);
        }
    }
}
