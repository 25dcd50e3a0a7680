package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;

import app.util.BitmapUtils;
import app.permission.dialog.EditHistory;
import app.permission.dialog.SoftKeyboardWatcher;

public class TemEditCallback implements SoftKeyboardWatcher.KeyboardListener {

    public final TemPuzzleEditActivity activity;

    public TemEditCallback(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden(int height) {
        TemPuzzleEditActivity host = activity;
        // When the keyboard hides, the current title is recorded and hasChanged is reset, and the
        // keyboard and the edit panel are closed.
        EditHistory.applyEdit(host, 0, null, host.et_title.getText().toString());
        EditHistory.undo(host, host.hasChanged);
        host.hasChanged = false;
        BitmapUtils.hideKeyboard();
        host.setViewHeight(1, host.cl_edit);
        // The back button dims at history index 0. The forward button dims at the last record of
        // the first item.
        host.iv_edit_back.setAlpha(EditHistory.lastIndex == 0 ? 0.4f : 1f);   //时间深度到头，不能后退
        host.iv_edit_forward.setAlpha(EditHistory.lastIndex != host.tem.getItems().get(0).getActivityRecordBeans().size() - 1 ? 1f : 0.4f);   //时间深度到头，不能前进
    }

    @Override
    public void onKeyboardShown(int height) {

        this.activity.hasChanged = false;
    }
}
