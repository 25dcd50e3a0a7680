/*
 * Dispatches clicks on the main screen, ignoring rapid repeats before any branch runs. The
 * settings and template buttons open their screens directly. The two picker buttons first check
 * permissions, then store a request code and result listener in the static PickerHolder and open
 * the photo picker. tv_main_four allows one image and tv_main_third up to nine, and both share the
 * picker extras set after the switch.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.SettingActivity;
import com.raldator.jigsawpuzzleassistant.TemPuzzleActivity;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;
import image.picker.PickerHolder;
import app.permission.dialog.PermissionHelper;

import java.io.Serializable;
import java.util.Objects;

public final class MainClickListener implements BaseActivity.ViewClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        /*---连点检查---*/
        if (BaseActivity.isFastClick())
            return;
        /*---业务逻辑---*/
        Intent intent;
        // Assigned only in the two picker branches. Every other case returns first, so it is
        // always set when the shared extras below read it.
        int pickTextRes;
        switch (v.getId()) {
            case R.id.iv_setting:
                intent = new Intent(host, SettingActivity.class);
                host.startActivity(intent);
                return;
            case R.id.tv_main_first:
                intent = new Intent(host, TemPuzzleActivity.class);
                host.startActivity(intent);
                return;
            case R.id.tv_main_four:
                // Without permissions, shows dialog type 3 and returns without opening the picker.
                // MainPermissionCallback asks for permissions when that dialog is dismissed.
                if (!host.hasPermissions()) {
                    PermissionHelper.showPermissionDialog(host, 3, new MainPermissionCallback(host));
                    return;
                }
                if (!App.appMode.equals("none")) {
                    String appMode = App.appMode;
                }
                pickTextRes = com.norrotia.imagepicker.R.string.general_send;
                // requestCode and listener are static. The picker result goes to whichever
                // listener was stored last, so set both before launching.
                PickerHolder.requestCode = 1;
                PickerHolder.listener = new CutPicLauncher(host);
                // This throws when PickerHolder.config is unset, after requestCode and
                // listener have already been overwritten.
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                intent = new Intent();
                // The cut flow takes exactly one image.
                intent.putExtra("PARAM_MAX_COUNT", 1);
                break;
            case R.id.tv_main_third:
                if (!host.hasPermissions()) {
                    // Same permission gate as the cut flow, but with dialog type 2 and a different
                    // callback.
                    PermissionHelper.showPermissionDialog(host, 2, new PermissionRequester(host));
                    return;
                }
                if (!App.appMode.equals("none")) {
                    String appMode = App.appMode;
                }
                pickTextRes = com.norrotia.imagepicker.R.string.general_send;
                // Request code 2 and the puzzle listener replace whatever the previous launch
                // stored.
                PickerHolder.requestCode = 2;
                PickerHolder.listener = new PuzzleLauncher(host);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                intent = new Intent();
                // The puzzle flow allows up to nine images.
                intent.putExtra("PARAM_MAX_COUNT", 9);
                break;
            default:
                return;
        }
        // 打开图片选择页
        intent.putExtra("PARAM_MODE", 1);
        // From here the extras are identical for both picker branches. Empty selection,
        // interceptor and path are sent as explicit nulls.
        intent.putExtra("PARAM_SELECTED", (Serializable) null);
        intent.putExtra("PARAM_ROW_COUNT", 4);
        intent.putExtra("PARAM_SHOW_CAMERA", false);
        intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", pickTextRes);
        intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
        intent.putExtra("param_path", (String) null);
        intent.setClass(host, PhotoPickerActivity.class);
        // Both flows use activity request code 0. Only the values stored in PickerHolder differ
        // between them.
        host.startActivityForResult(intent, 0);
    }
}
