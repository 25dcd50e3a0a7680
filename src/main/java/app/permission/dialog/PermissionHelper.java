/*
 * Decides, for an integer type from 0 to 30, whether to show a permission dialog or only a toast
 * pointing the user to system settings. Each type has a boolean preference key that records that
 * the dialog was answered once. When that key is true, the call shows a toast and returns;
 * otherwise it builds a dialog that cannot be cancelled, whose two buttons report to an
 * ActionCallback, dismiss it and then set the key. The static dialogShowing flag, which
 * DialogDismissListener also clears, blocks a second dialog while it is set. hasPermissions checks
 * that every permission in an array is granted.
 */
package app.permission.dialog;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;
import app.anim.core.util.DialogAnimators;
import app.util.BitmapUtils;

/**
 * A class to help with permission dialog management.
 */
public class PermissionHelper {

    /**
     * Checked through BitmapUtils.hasPermissions for types 1, 2, 3, 5 and 6 to decide whether the
     * first label goes into name.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checked the same way; when it reports not granted, a second label is appended to name.
     */
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Holds the same single entry as cameraPermissions.
     */
    public static String[] cameraPermissionsBackup = {Manifest.permission.CAMERA};

    /**
     * Holds the same two entries as storagePermissions.
     */
    public static String[] allStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to true just before a dialog is built and cleared by that dialog's visibility listener.
     * While it is true, showPermissionDialog returns without building another dialog.
     */
    public static boolean dialogShowing = false;

    /**
     * Runs three stages in order: build a label of missing permissions, return early with a toast
     * if this type's key is already true, then show the dialog unless one is already showing. A
     * type outside 0 to 30 passes the toast stage, and its button handlers write no key, so it can
     * reach the dialog on every call. The callback is used only from the button handlers, never on
     * the toast paths.
     */
    @SuppressLint("SetTextI18n")
    public static void showPermissionDialog(final BaseActivity activity, final int type, final ActionCallback callback) {
        // Stays empty for types other than 1, 2, 3, 5 and 6, and also for those types when both
        // permission groups are granted.
        String name = "";

        // Example: with storage denied and camera granted, name holds only the first label; with
        // both denied, it holds the first label followed directly by the second, with no
        // separator.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                if (!BitmapUtils.hasPermissions(activity, storagePermissions)) {
                    name = "存储";
                }
                // Appends rather than replaces, so both missing groups end up in name.
                if (!BitmapUtils.hasPermissions(activity, cameraPermissions)) {
                    name = name + "相机";
                }
                break;
        }
        // Each case reads the key that both button handlers below write for the same type, so the
        // key strings here and in both handler switches must stay identical; with a mismatch the
        // dialog would keep showing after it was answered. Of the types that build name, only 2,
        // 3, 5 and 6 put it into their toast; type 1 uses fixed text.
        switch (type) {
            case 0:
                // For type 0 the button handlers also set isFirst_show to false, but only
                // is_splash_phone is read here.
                if (PreferenceUtil.getBoolean("is_splash_phone", false)) {
                    Toast.makeText(activity, "请到系统设置中开启相关权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 1:
                if (PreferenceUtil.getBoolean("is_home_location", false)) {
                    Toast.makeText(activity, "请到系统设置中开启存储权限和相机权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 2:
                if (PreferenceUtil.getBoolean("is_Shard_Activity", false)) {
                    // When name is empty, the toast text is just the two fixed parts with nothing
                    // between them.
                    Toast.makeText(activity, "请到系统设置中开启" + name + "权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 3:
                if (PreferenceUtil.getBoolean("is_Shard_Activity1", false)) {
                    Toast.makeText(activity, "请到系统设置中开启" + name + "权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 4:
                if (PreferenceUtil.getBoolean("apk_permission", false)) {
                    // Types 4 and 7 to 30 use ToastUtils.showLong rather than a Toast made from the
                    // activity.
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 5:
                if (PreferenceUtil.getBoolean("is_SettingFragment", false)) {
                    Toast.makeText(activity, "请到系统设置中开启" + name + "权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 6:
                if (PreferenceUtil.getBoolean("is_WallPaperActivity", false)) {
                    Toast.makeText(activity, "请到系统设置中开启" + name + "权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 7:
                // Example: once a button press for type 7 has stored CutDiagramFragment as true,
                // the next call with type 7 shows this toast and returns before dialogShowing is
                // checked or changed.
                if (PreferenceUtil.getBoolean("CutDiagramFragment", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 8:
                if (PreferenceUtil.getBoolean("CropActivity", false)) {
                    // Types 8 to 14 share this toast text and differ only in the key they read.
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 9:
                if (PreferenceUtil.getBoolean("CutDiagramFragment1", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 10:
                // From type 10 to type 30 the key is CropActivity followed by the type minus 9;
                // for example, type 20 reads CropActivity11 and type 30 reads CropActivity21. Type
                // 8 uses the name with no number.
                if (PreferenceUtil.getBoolean("CropActivity1", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 11:
                if (PreferenceUtil.getBoolean("CropActivity2", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 12:
                if (PreferenceUtil.getBoolean("CropActivity3", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 13:
                if (PreferenceUtil.getBoolean("CropActivity4", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 14:
                if (PreferenceUtil.getBoolean("CropActivity5", false)) {
                    ToastUtils.showLong("请到系统设置中开启管理所有文件权限！");
                    return;
                }
                break;
            case 15:
                if (PreferenceUtil.getBoolean("CropActivity6", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 16:
                if (PreferenceUtil.getBoolean("CropActivity7", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 17:
                if (PreferenceUtil.getBoolean("CropActivity8", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 18:
                if (PreferenceUtil.getBoolean("CropActivity9", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 19:
                if (PreferenceUtil.getBoolean("CropActivity10", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 20:
                if (PreferenceUtil.getBoolean("CropActivity11", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 21:
                if (PreferenceUtil.getBoolean("CropActivity12", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 22:
                if (PreferenceUtil.getBoolean("CropActivity13", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 23:
                if (PreferenceUtil.getBoolean("CropActivity14", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 24:
                if (PreferenceUtil.getBoolean("CropActivity15", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 25:
                if (PreferenceUtil.getBoolean("CropActivity16", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 26:
                if (PreferenceUtil.getBoolean("CropActivity17", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 27:
                if (PreferenceUtil.getBoolean("CropActivity18", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 28:
                if (PreferenceUtil.getBoolean("CropActivity19", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 29:
                if (PreferenceUtil.getBoolean("CropActivity20", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 30:
                if (PreferenceUtil.getBoolean("CropActivity21", false)) {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                    return;
                }
                break;

        }
        // Checked only after the toast paths, so a suppressed type still shows its toast while a
        // dialog is up. For other types, a call made while the flag is true returns silently and
        // its callback is never invoked.
        if (dialogShowing) return;
        // Set before building, so the guard already holds while the dialog is being set up and
        // shown.
        dialogShowing = true;
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_permission);
        // With both touch-outside and back-key cancelling turned off, the dialog is closed by the
        // dismiss calls in the two button handlers, which are also the paths that write the
        // preference key.
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_60));
        dialog.gravity(Gravity.CENTER);
        // Clears the shared flag in both callbacks, matching what DialogDismissListener does.
        dialog.onVisibleChangeListener(new DialogBuilder.OnVisibleChangeListener() {


            @Override
            public void onShow(DialogBuilder dialog) {
                dialogShowing = false;
            }

            @Override
            public void onDismiss(DialogBuilder dialog) {
                dialogShowing = false;
            }
        });
        // The same fade-in and fade-out pair that DialogAnimatorProvider supplies.
        dialog.contentAnim(new DialogBuilder.AnimatorCreator() {

            @Override
            public Animator createInAnimator(View view) {
                return DialogAnimators.fadeIn(view);
            }

            @Override
            public Animator createOutAnimator(View view) {
                return DialogAnimators.fadeOut(view);
            }
        });
        // PermissionTextUpdater receives the type and the activity in order to fill in the
        // dialog's text.
        dialog.bindData(new PermissionTextUpdater(type, activity));
        // Confirm button: reports onDismiss to the callback, then dismisses the dialog and marks
        // this type as answered.
        dialog.onClick(R.id.tv_sure, new DialogBuilder.OnClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                // The callback runs before dialog.dismiss() and before the key is stored. If it
                // throws, the key is not written and this type can show its dialog again.
                callback.onDismiss();
                dialog.dismiss();
                // Every case below either assigns key or returns, which is what lets the put after
                // the switch use it.
                String key;
                switch (type) {
                    case 0:
                        key = "is_splash_phone";
                        // Only type 0 writes a second preference, setting isFirst_show to false
                        // alongside its own key.
                        PreferenceUtil.put("isFirst_show", false);
                        break;
                    case 1:
                        key = "is_home_location";
                        break;
                    case 2:
                        key = "is_Shard_Activity";
                        break;
                    case 3:
                        key = "is_Shard_Activity1";
                        break;
                    case 4:
                        key = "apk_permission";
                        break;
                    case 5:
                        key = "is_SettingFragment";
                        break;
                    case 6:
                        key = "is_WallPaperActivity";
                        break;
                    case 7:
                        key = "CutDiagramFragment";
                        break;
                    case 8:
                        key = "CropActivity";
                        break;
                    case 9:
                        key = "CutDiagramFragment1";
                        break;
                    case 10:
                        key = "CropActivity1";
                        break;
                    case 11:
                        key = "CropActivity2";
                        break;
                    case 12:
                        key = "CropActivity3";
                        break;
                    case 13:
                        key = "CropActivity4";
                        break;
                    case 14:
                        key = "CropActivity5";
                        break;
                    case 15:
                        key = "CropActivity6";
                        break;
                    case 16:
                        key = "CropActivity7";
                        break;
                    case 17:
                        key = "CropActivity8";
                        break;
                    case 18:
                        key = "CropActivity9";
                        break;
                    case 19:
                        key = "CropActivity10";
                        break;
                    case 20:
                        key = "CropActivity11";
                        break;
                    case 21:
                        key = "CropActivity12";
                        break;
                    case 22:
                        key = "CropActivity13";
                        break;
                    case 23:
                        key = "CropActivity14";
                        break;
                    case 24:
                        key = "CropActivity15";
                        break;
                    case 25:
                        key = "CropActivity16";
                        break;
                    case 26:
                        key = "CropActivity17";
                        break;
                    case 27:
                        key = "CropActivity18";
                        break;
                    case 28:
                        key = "CropActivity19";
                        break;
                    case 29:
                        key = "CropActivity20";
                        break;
                    case 30:
                        key = "CropActivity21";
                        break;
                    // Types outside 0 to 30 leave here without writing anything, so nothing
                    // suppresses their dialog on later calls.
                    default:
                        return;
                }
                // Writing true makes the matching case in the second switch above show a toast and
                // return on every later call with this type.
                PreferenceUtil.put(key, true);
            }
        });
        // Feedback button: dismisses the dialog and writes the key the same way as the confirm
        // button, but reports onComplete instead of onDismiss.
        dialog.onClick(R.id.tv_feedback, new DialogBuilder.OnClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                // If onComplete throws, the dismiss and key write below are skipped, so this type
                // is not marked as answered.
                callback.onComplete();
                dialog.dismiss();
                // This switch must map each type to the same key as the confirm handler's switch
                // and the read switch.
                String key;
                switch (type) {
                    case 0:
                        key = "is_splash_phone";
                        PreferenceUtil.put("isFirst_show", false);
                        break;
                    case 1:
                        key = "is_home_location";
                        break;
                    case 2:
                        key = "is_Shard_Activity";
                        break;
                    case 3:
                        key = "is_Shard_Activity1";
                        break;
                    case 4:
                        key = "apk_permission";
                        break;
                    case 5:
                        key = "is_SettingFragment";
                        break;
                    case 6:
                        key = "is_WallPaperActivity";
                        break;
                    case 7:
                        key = "CutDiagramFragment";
                        break;
                    case 8:
                        key = "CropActivity";
                        break;
                    case 9:
                        key = "CutDiagramFragment1";
                        break;
                    case 10:
                        key = "CropActivity1";
                        break;
                    case 11:
                        key = "CropActivity2";
                        break;
                    case 12:
                        key = "CropActivity3";
                        break;
                    case 13:
                        key = "CropActivity4";
                        break;
                    case 14:
                        key = "CropActivity5";
                        break;
                    case 15:
                        key = "CropActivity6";
                        break;
                    case 16:
                        key = "CropActivity7";
                        break;
                    case 17:
                        key = "CropActivity8";
                        break;
                    case 18:
                        key = "CropActivity9";
                        break;
                    case 19:
                        key = "CropActivity10";
                        break;
                    case 20:
                        key = "CropActivity11";
                        break;
                    case 21:
                        key = "CropActivity12";
                        break;
                    case 22:
                        key = "CropActivity13";
                        break;
                    case 23:
                        key = "CropActivity14";
                        break;
                    case 24:
                        key = "CropActivity15";
                        break;
                    case 25:
                        key = "CropActivity16";
                        break;
                    case 26:
                        key = "CropActivity17";
                        break;
                    case 27:
                        key = "CropActivity18";
                        break;
                    case 28:
                        key = "CropActivity19";
                        break;
                    case 29:
                        key = "CropActivity20";
                        break;
                    case 30:
                        key = "CropActivity21";
                        break;
                    default:
                        return;
                }
                PreferenceUtil.put(key, true);
            }
        });

        // From here the flag stays true until the visibility listener clears it.
        dialog.show();

    }

    /**
     * Checks the permissions in array order and returns false at the first one ContextCompat
     * reports as not granted; an empty array returns true. showPermissionDialog calls
     * BitmapUtils.hasPermissions rather than this method.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            boolean result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!result) {
                return false;
            }
        }
        return true;
    }

}
