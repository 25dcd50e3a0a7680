/*
 * Handles clicks on the crop screen after a fast-click debounce. The make button either asks for
 * all-files access or starts the crop and save, and the back button shows the exit dialog anchored
 * on cl_bottom. Crop results go to CutPicCropCallback, and permission results go to
 * AllFilesAccessCallback.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import app.permission.dialog.PermissionHelper;

/**
 * 裁剪图片界面各种点击事件的监听。
 */
public final class CutPicClickListener implements BaseActivity.ViewClickListener {
    public final CutPicActivity activity;

    public CutPicClickListener(CutPicActivity activity) {
        this.activity = activity;
    }

    /**
     * 裁剪图片界面的控件被点击时回调此方法。
     *
     * @param view 被点击的UI控件的实例。
     */
    @Override
    public void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_make:
                    //Android 11及以上且未获得所有文件访问权限时，先申请权限。
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        // Request code 10 marks this request. This click itself does not start the
                        // crop, because the crop call is only in the else branch.
                        PermissionHelper.showPermissionDialog(activity, 10, new AllFilesAccessCallback(activity));
                    } else {
                        //显示合成图片的对话框
                        activity.showLoading(activity, R.string.cut_pic_making);
                        //由ucrop框架开始合成图片，并回调CutPicCropCallback回调接口。
                        activity.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new CutPicCropCallback(activity));
                    }
                    break;
                case R.id.iv_back:
                    //关闭裁剪图片界面
                    BitmapUtils.showExitDialog(activity, activity.cl_bottom);
                    break;
            }
        }
    }
}
