/*
 * Handles the template editor's buttons: closing the keyboard, clearing or saving the title text,
 * leaving the editor, stepping through the edit history and saving the result. Undo and redo move
 * EditHistory.lastIndex through switchStep, bounded by the record count of the first item. Saving
 * needs the storage permission and, on API 30 and later, all-files access. The first time either
 * is missing a permission dialog is shown, after that only a toast, and generateCutPic runs only
 * when both are in place.
 */
package app.puzzle.ui;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;
import app.util.BitmapUtils;
import app.permission.dialog.DialogAnimatorProvider;
import app.permission.dialog.DialogDismissListener;
import app.permission.dialog.ContentTextBinder;
import app.permission.dialog.EditHistory;
import app.permission.dialog.FeedbackClickListener;
import app.permission.dialog.PermissionHelper;
import app.permission.dialog.SureClickListener;
import widget.layer.dialog.DialogBuilder;
import com.blankj.utilcode.util.ToastUtils;

public final class TemPuzzleEditClickListener implements BaseActivity.ViewClickListener {
    public final TemPuzzleEditActivity activity;
    public TemPuzzleEditClickListener(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_text_close: {
                    // Hides the soft keyboard using the decor view's window token; peekDecorView
                    // returns null when the window has no decor yet, and then nothing happens.
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View decorView = activity.getWindow().peekDecorView();
                    if (null != decorView) {
                        inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                }
                break;
                case R.id.iv_del_text:
                    activity.et_title.setText("");
                    break;
                case R.id.tv_save_edit_text: {
                    // Marks the template as changed, then hides the keyboard the same way the
                    // close button does; this handler does not copy the text anywhere.
                    activity.hasChanged = true;
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View decorView = activity.getWindow().peekDecorView();
                    if (null != decorView) {
                        inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                }
                break;
                case R.id.iv_edit_close:
                    BitmapUtils.showExitDialog(activity, activity.cl_bottom);
                    break;
                case R.id.iv_edit_forward:
                    // The record count of item 0 bounds the history. Example: with 3 records the
                    // valid indices are 0 to 2, so forward does nothing at lastIndex 2.
                    if (EditHistory.lastIndex == activity.tem.getItems().get(0).getActivityRecordBeans().size() - 1) {
                        return;
                    }
                    activity.switchStep(1);
                    break;
                case R.id.iv_edit_back:
                    // Index 0 is the first record, created when the layout was built, so there is
                    // no earlier step to go back to.
                    if (EditHistory.lastIndex == 0) {
                        return;
                    }
                    activity.switchStep(0);
                    break;
                case R.id.iv_edit_save: {
                    // Android 11+ also needs the all files access permission
                    boolean needsAllFilesAccess = false;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // isExternalStorageManager exists only from API 30, so below that the flag
                        // stays false.
                        needsAllFilesAccess = !Environment.isExternalStorageManager();
                    }
                    if (!activity.checkPermissions() || needsAllFilesAccess) {
                        // "storage1" defaults to true and is cleared as soon as this path is
                        // taken, so the dialog branch runs at most once; after that the toast
                        // branch runs.
                        if (PreferenceUtil.getBoolean("storage1", true)) {
                            PreferenceUtil.put("storage1", false);
                            String message = "";
                            if (!activity.checkPermissions()) {
                                // The message gets one line per missing permission, separated by a
                                // blank line; when only all-files access is missing, the message
                                // starts with that blank line.
                                message += "存储权限：用于保存图片到系统相册";
                            }
                            if (needsAllFilesAccess) {
                                message = message + ("\n\n" + "所有文件访问权限:用于保存图片到系统相册");
                            }
                            TemPermissionRequest request = new TemPermissionRequest(activity, needsAllFilesAccess);
                            // dialogShowing is checked and set before show(), so a second dialog
                            // is not stacked on top of the first; DialogDismissListener is
                            // attached for visibility changes.
                            if (PermissionHelper.dialogShowing)
                                return;
                            PermissionHelper.dialogShowing = true;
                            DialogBuilder dialog = new DialogBuilder(activity);
                            dialog.contentView(R.layout.dialog_permission);
                            dialog.cancelableOnTouchOutside(false);
                            dialog.cancelableOnClickKeyBack(false);
                            dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_60));
                            dialog.gravity(Gravity.CENTER);
                            dialog.onVisibleChangeListener(new DialogDismissListener());
                            dialog.contentAnim(new DialogAnimatorProvider());
                            dialog.bindData(new ContentTextBinder(message));
                            // Both buttons receive the same TemPermissionRequest, which was built
                            // with the all-files flag.
                            dialog.onClick(R.id.tv_sure, new SureClickListener(request));
                            dialog.onClick(R.id.tv_feedback, new FeedbackClickListener(request));
                            dialog.show();
                        } else {
                            // The toast names storage, all-files access or both, depending on
                            // which checks failed.
                            String permissionName = "";
                            if (!activity.checkPermissions()) {
                                permissionName = "存储权限";
                            }
                            if (needsAllFilesAccess) {
                                if (permissionName.equals("")) {
                                    permissionName = "所有文件访问权限";
                                } else {
                                    permissionName = "存储及所有文件访问权限";
                                }
                            }
                            ToastUtils.showShort("请到系统设置开启" + permissionName);
                        }
                        // Both the dialog path and the toast path return here without saving.
                        return;
                    }
                    // Reached only when the storage permission is granted and all-files access is
                    // either granted or not required.
                    activity.generateCutPic();
                }
                break;
            }
        }
    }
}
