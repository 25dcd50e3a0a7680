/*
 * Dispatches clicks on the info screen after the click throttle. Back finishes the screen, and
 * delete clears the nickname. Save stores the avatar path and nickname in preferences and posts
 * event 888 before finishing. The avatar button checks permissions, then opens the one-image photo
 * picker with AvatarCropCallback stored as PickerHolder's listener.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;
import support.util.PreferenceHelper;
import image.picker.PickerHolder;
import app.permission.dialog.PermissionHelper;

import java.io.Serializable;
import java.util.Objects;

/**
 * 设置信息页点击分发：返回/删除/保存/选头像。
 */
public final class SetInfoClickListener implements BaseActivity.ViewClickListener {
    public final SetInfoActivity activity;

    public SetInfoClickListener(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SetInfoActivity host = activity;
        Objects.requireNonNull(host);
        /*---连点检查---*/
        if (BaseActivity.isFastClick())
            return;
        /*---业务逻辑---*/
        Intent selectAvatar;
        switch (v.getId()) {
            case R.id.iv_back:
                host.finish();
                break;
            case R.id.iv_delete:
                host.et_name.setText("");
                // The cursor moves to the end of the now empty text (position 0), and the delete
                // icon is hidden only when the field can take focus.
                if (host.et_name.isFocusable()) {
                    host.et_name.setSelection(host.et_name.getText().toString().length());
                    host.iv_delete.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_save:
                // An empty nickname shows a toast and leaves the screen open, and nothing is
                // saved.
                if (host.et_name.getText().toString().isEmpty()) {
                    ToastUtils.showShort(R.string.toast_nickname_null);
                } else {
                    PreferenceHelper.getInstance().put("avatar", host.avatarPath);
                    PreferenceHelper.getInstance().put("nickname", host.et_name.getText().toString());
                    ToastUtils.showShort(R.string.set_info_save_success);
                    // Posted after both values are stored, so anything reacting to event 888 can
                    // read the saved preferences.
                    host.postEvent(888, null);
                    host.finish();
                }

                break;
            case R.id.iv_avatar:
                // Without permissions, dialog type 6 is shown and the picker is not opened on this
                // click.
                if (!host.checkPermissions()) {
                    PermissionHelper.showPermissionDialog(host, 6, new SetInfoPermissionCallback(host));
                    return;
                }
                int pickTextRes = com.norrotia.imagepicker.R.string.general_send;
                // Set the static picker state before launch. AvatarCropCallback receives the
                // chosen path.
                PickerHolder.requestCode = 4;
                PickerHolder.listener = new AvatarCropCallback(host);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                // 打开图片选择页选择头像
                selectAvatar = new Intent();
                // One image only. The remaining extras match the main screen's picker launch.
                selectAvatar.putExtra("PARAM_MAX_COUNT", 1);
                selectAvatar.putExtra("PARAM_MODE", 1);
                selectAvatar.putExtra("PARAM_SELECTED", (Serializable) null);
                selectAvatar.putExtra("PARAM_ROW_COUNT", 4);
                selectAvatar.putExtra("PARAM_SHOW_CAMERA", false);
                selectAvatar.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", pickTextRes);
                selectAvatar.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                selectAvatar.putExtra("param_path", (String) null);
                selectAvatar.setClass(host, PhotoPickerActivity.class);
                // Uses activity request code 0. The crop step comes from the listener stored in
                // PickerHolder above.
                host.startActivityForResult(selectAvatar, 0);
                break;
        }
    }
}
