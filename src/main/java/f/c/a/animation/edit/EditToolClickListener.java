/*
 * Turns clicks on the edit tool's buttons into EditHistory.applyEdit calls with an action code.
 * The codes are flip 5, mirror 4, rotate left 2 and rotate right 3. Replace instead opens a
 * single-image photo picker, after a permission check. It stores ReplaceImageCallback in the
 * static PickerHolder fields before launching, and that callback later applies the chosen image.
 * EditToolFragment repeats this picker launch once permissions are granted.
 */
package f.c.a.animation.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;
import app.permission.dialog.EditHistory;
import app.permission.dialog.PermissionHelper;
import image.picker.PickerHolder;

import java.io.Serializable;
import java.util.Objects;

public final class EditToolClickListener implements BaseEventFragment.ClickListener {
    public final EditToolFragment fragment;

    public EditToolClickListener(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        int id = view.getId();
        // 3 is the default and serves tv_to_right, whose case only sets the context.
        int action = 3;
        Context context;
        // Cases that break share the applyEdit call at the end. Mirror and replace return early,
        // and any other id does nothing.
        switch (id) {
            case R.id.tv_flip:
                context = fragment.requireContext();
                action = 5;
                break;
            case R.id.tv_mirror:
                // Mirror applies its code 4 at once and returns, so the shared call below is
                // skipped.
                EditHistory.applyEdit(fragment.requireContext(), 4, null, null);
                return;
            case R.id.tv_replace: {
                // A rapid second tap is dropped, so the picker or permission dialog is not opened
                // twice.
                if (BaseActivity.isFastClick()) {
                    return;
                }
                // Without every listed permission, a dialog is shown instead. Agreeing requests
                // them with code 2220.
                if (!fragment.hasPermissions()) {
                    PermissionHelper.showPermissionDialog((BaseActivity) fragment.requireActivity(), 1,
                            new PermissionResultCallback(fragment));
                    return;
                }
                int title = com.norrotia.imagepicker.R.string.general_send;
                // PickerHolder's fields are static: they route the picker's result, with request
                // code 3, to this fragment's callback, and any later picker launch overwrites
                // them.
                PickerHolder.requestCode = 3;
                PickerHolder.listener = new ReplaceImageCallback(fragment);
                // Throws if PickerHolder.config was never set.
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                Intent intent = new Intent();
                // The picker allows one image, shows 4 items per row, hides the camera and uses
                // the send string as its button text.
                intent.putExtra("PARAM_MAX_COUNT", 1);
                intent.putExtra("PARAM_MODE", 1);
                intent.putExtra("PARAM_SELECTED", (Serializable) null);
                intent.putExtra("PARAM_ROW_COUNT", 4);
                intent.putExtra("PARAM_SHOW_CAMERA", false);
                intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", title);
                intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                intent.putExtra("param_path", (String) null);
                intent.setClass(fragment.requireActivity(), PhotoPickerActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case R.id.tv_to_left:
                context = fragment.requireContext();
                action = 2;
                break;
            case R.id.tv_to_right:
                context = fragment.requireContext();
                break;
            default:
                return;
        }
        // Context is always assigned here, since every case that reaches this line sets it before
        // breaking.
        EditHistory.applyEdit(context, action, null, null);
    }
}
