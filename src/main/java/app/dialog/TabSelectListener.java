package app.dialog;

import widget.layer.dialog.DialogBuilder;

/* 对话框选项回调 */
public interface TabSelectListener {
    /**
     * Across the listeners here, option is 0, 1, 2 or 4 for a click, or -1 once the dialog shows
     * (BitmapUtils.showUnlockDialog / showPuzzleDialog), which only stores it.
     */
    void onOptionSelected(DialogBuilder dialog, int option);
}
