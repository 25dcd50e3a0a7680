package app.dialog;

/* 对话框选项回调 */
public interface TabSelectListener {
    /**
     * Across the listeners here, option is 0, 1, 2 or 4.
     */
    void onOptionSelected(o.a.a.c_2 dialog, int option);
}
