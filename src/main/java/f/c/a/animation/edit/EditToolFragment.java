/*
 * Edit-tool panel that binds its five tool buttons to one EditToolClickListener. It also finishes
 * the replace flow after PermissionResultCallback requests the permissions with code 2220. If all
 * three permissions are then granted, it opens the same single-image picker as the click listener.
 * If not, it shows a toast. hasPermissions is shared by this callback and the click listener.
 */
package f.c.a.animation.edit;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;
import image.picker.PickerHolder;

import java.io.Serializable;

public class EditToolFragment extends BaseEventFragment {
    /**
     * PermissionResultCallback requests this same array and hasPermissions checks it, so a change
     * here affects both the request and the check.
     */
    public String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tem_puzzle_tool_for_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindClicks(new int[]{R.id.tv_replace, R.id.tv_to_left, R.id.tv_to_right, R.id.tv_mirror, R.id.tv_flip}, new EditToolClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2220 is the request code used when asking for camera and storage access
        if (requestCode == 2220) {
            // This checks the current grant state instead of grantResults, so a permission granted
            // earlier still counts and all three must be held.
            if (hasPermissions()) {
                int title = com.norrotia.imagepicker.R.string.general_send;
                // Same picker setup as in EditToolClickListener.
                PickerHolder.requestCode = 3;
                PickerHolder.listener = new ReplaceImageCallback(this);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                Intent intent = new Intent();
                intent.putExtra("PARAM_MAX_COUNT", 1);
                intent.putExtra("PARAM_MODE", 1);
                intent.putExtra("PARAM_SELECTED", (Serializable) null);
                intent.putExtra("PARAM_ROW_COUNT", 4);
                intent.putExtra("PARAM_SHOW_CAMERA", false);
                intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", title);
                intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                intent.putExtra("param_path", (String) null);
                intent.setClass(requireActivity(), PhotoPickerActivity.class);
                startActivity(intent);
            } else {
                // The toast says the feature needs camera and storage permissions.
                ToastUtils.showLong("当前功能需要相机和存储权限！");
            }
        }
    }


    /**
     * Returns false at the first permission not granted, and true when all are granted or the
     * array is empty. requireActivity throws if the fragment is detached.
     */
    public final boolean hasPermissions() {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
