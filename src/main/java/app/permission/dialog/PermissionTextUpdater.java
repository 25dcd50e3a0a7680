/*
 * Sets the dialog's tvContent text to the reason a permission is needed, picked by the type given
 * to the constructor. Types 1, 2, 3, 5 and 6 check whether the activity already holds the camera
 * group and the storage group from PermissionHelper, and explain only what is still missing. Every
 * other type maps to a fixed message, and the default branch covers any value not listed.
 */
package app.permission.dialog;

import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;

public final class PermissionTextUpdater implements DialogBuilder.DataBinder {
    public final int type;

    public PermissionTextUpdater(int type, BaseActivity baseActivity) {
        this.type = type;
        this.activity = baseActivity;
    }
    public final BaseActivity activity;

    @Override // DialogBuilder.DataBinder
    public final void bind(DialogBuilder dialogBuilder) {
        int type = this.type;
        BaseActivity activity = this.activity;
        // Both arrays are read once here; each hasPermissions call below checks the current grant
        // state against the activity again.
        String[] storagePermissions = PermissionHelper.allStoragePermissions;
        String[] cameraPermissions = PermissionHelper.cameraPermissionsBackup;
        // The dialog's layout must supply tvContent as a TextView, or this cast fails.
        TextView textView = (TextView) dialogBuilder.getView(R.id.tvContent);
        switch (type) {
            case 0:
                textView.setText("存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用；\n");
                return;
            case 1:
            case 2:
            case 3:
            case 5:
                // Four outcomes. Neither group granted shows both explanations. Only storage
                // granted shows the camera line, and only camera granted shows the storage line.
                // Both granted sets nothing, so tvContent keeps whatever text it had. Example:
                // camera denied and storage allowed takes the branch that returns the camera text.
                if (PermissionHelper.hasPermissions(activity, cameraPermissions) || PermissionHelper.hasPermissions(activity, storagePermissions)) {
                    if (!PermissionHelper.hasPermissions(activity, cameraPermissions) && PermissionHelper.hasPermissions(activity, storagePermissions)) {
                        textView.setText("相机权限：用于拍摄照片！");
                        return;
                    } else if (PermissionHelper.hasPermissions(activity, cameraPermissions) && !PermissionHelper.hasPermissions(activity, storagePermissions)) {
                        textView.setText("存储权限：用于您从相册选取照片以及将图片保存至系统相册\n");
                        return;
                    } else {
                        // Both groups are already granted, so no text is set here.
                        return;
                    }
                } else {
                    textView.setText("存储权限：用于您从相册选取照片以及将图片保存至系统相册\n\n相机权限：用于拍摄照片！");
                    return;
                }
            case 4:
                textView.setText("存储权限：用于您将图片保存至系统相册!");
                return;
            case 6:
                // Same four-way choice as types 1–3 and 5, but the storage text speaks only of
                // picking photos from the album, not of saving them.
                if (PermissionHelper.hasPermissions(activity, cameraPermissions) || PermissionHelper.hasPermissions(activity, storagePermissions)) {
                    if (!PermissionHelper.hasPermissions(activity, cameraPermissions) && PermissionHelper.hasPermissions(activity, storagePermissions)) {
                        textView.setText("相机权限：用于拍摄照片！");
                        return;
                    } else if (PermissionHelper.hasPermissions(activity, cameraPermissions) && !PermissionHelper.hasPermissions(activity, storagePermissions)) {
                        textView.setText("存储权限：用于您从相册选取照片\n");
                        return;
                    } else {
                        return;
                    }
                } else {
                    textView.setText("存储权限：用于您从相册选取照片\n\n相机权限：用于拍摄照片！");
                    return;
                }
            case 7:
                textView.setText("存储权限：用于您从相册选取照片");
                return;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // Types 8 to 14 share one all-files-access message.
                textView.setText("管理所有文件权限：用于创建图片文件！");
                return;
            case 15:
            case 16:
            case 18:
            case 25:
            case 26:
                textView.setText("存储权限：用于您获取本地相册图片资源！");
                return;
            case 17:
            case 19:
                textView.setText("相机权限：用于拍摄图片以制作证件照！");
                return;
            case 20:
            case 21:
            case 22:
            case 23:
                textView.setText("相机权限：用于拍摄照片！");
                return;
            case 24:
                textView.setText("存储权限：用于图片的保存与分享！");
                return;
            case 27:
                textView.setText("存储权限：用于您将图片保存至相册!");
                return;
            default:
                // Reached for any type not named above, such as a negative value or one over 27.
                textView.setText("存储权限：用于您从相册选取图片，以及将制作的图片保存至系统相册！");
                return;
        }
    }
}
