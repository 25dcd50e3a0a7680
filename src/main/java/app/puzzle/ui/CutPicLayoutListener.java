/*
 * Sets up the crop screen once notch data arrives. It pads the top spacer for a notch, wires the
 * uCrop image and overlay views into the activity, applies default 3×3 square settings with no
 * border, then loads the picked image from the FILE_PATH extra with a timestamped output file.
 * cropImageView and overlayView are assigned before the crop parameters and image are applied. If
 * loading throws, the screen finishes.
 */
package app.puzzle.ui;

import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.File;
import java.util.Date;

import app.util.BitmapUtils;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class CutPicLayoutListener implements NotchCallback {
    public final CutPicActivity activity;

    public CutPicLayoutListener(CutPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(NotchResult result) {
        //如果机型有刘海或水滴屏，则获取刘海的位置。
        if (result.hasNotch && result.notchRects.size() > 0) {
            //顶部显示刘海，调整UI布局
            ImageView iv_notch = activity.findViewById(R.id.iv_notch);
            // The cast needs iv_notch to sit in a ConstraintLayout. Its height becomes the first
            // notch rect's bottom edge, in pixels.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_notch.getLayoutParams();
            layoutParams.height = result.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(layoutParams);
        }
        //初始化剪切辅助控件
        activity.cropImageView = activity.mUCropView.getCropImageView();
        activity.overlayView = activity.mUCropView.getOverlayView();
        // The overlay draws no frame or grid. The image is held to a square 1.0 aspect, cannot be
        // rotated and is kept covering the crop bounds.
        activity.overlayView.setShowCropFrame(false);
        activity.overlayView.setShowCropGrid(false);

        activity.cropImageView.setTransformImageListener(activity.transformListener);
        activity.cropImageView.setRotateEnabled(false);
        activity.cropImageView.setTargetAspectRatio(1.0f);
        activity.cropImageView.setImageToWrapCropBounds();

        // The default grid is 3 by 3. CutPicSettingsListener later calls setCropParams with other
        // grids, such as 1×3 or 2×2.
        activity.cropWidth = 3;
        activity.cropHeight = 3;
        //是否圆形裁剪
        activity.round = false;
        //裁剪后图片边框大小
        activity.borderWidth = 0;
        //裁剪后图片边框颜色
        activity.borderColor = 0xffffffff;

        activity.setCropParams(activity.cropWidth, activity.cropHeight, activity.round);
        Uri intentUri = Uri.parse("file://" + activity.getIntent().getStringExtra("FILE_PATH"));
        activity.sourceBitmap = BitmapUtils.getBitmap(activity, intentUri);
        //本应用保存合成图片的地址
        File file = new File(Environment.getExternalStorageDirectory(), "pintuzhushou");
        // mkdir creates only one level, so the parent folder is made before the subfolder inside
        // it.
        if (!file.exists()) {
            file.mkdir();
        }

        File appDir = new File(file, "/pintuzhushou-jiugongge");//新建文件夹
        if (!appDir.exists()) {
            appDir.mkdir();//创建文件夹
        }
        //修剪后的图片
        activity.tempFile = new File(appDir, (new Date()).getTime() + ".jpeg");
        //本地文件路径
        Uri fileLocalUrl;
        // The output name is a millisecond timestamp, so successive crops get distinct files.
        fileLocalUrl = Uri.fromFile(activity.tempFile);
        if (intentUri != null && fileLocalUrl != null) {
            try {
                //将本地路径传入ucrop，即可直接生成图片。
                activity.cropImageView.setImageUri(intentUri, fileLocalUrl);
                // Returning here skips the finish below. Any exception from setImageUri is
                // swallowed and falls through to finish.
                return;
            } catch (Exception e) {
            }
        }
        //图片加载失败时关闭界面
        activity.finish();
    }
}
