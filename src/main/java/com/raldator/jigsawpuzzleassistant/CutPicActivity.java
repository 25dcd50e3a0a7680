/*
 * Runs the crop screen. A uCrop GestureCropImageView shows sourceBitmap beneath a CropFrameView
 * overlay, and setCropParams pushes the overlay's size, ratio, border and round shape to it.
 * initView trims the activity stack, turns off swipe-back, and hooks notch, settings-event and
 * click listeners, each given this activity. cropImageView, overlayView and the image fields are
 * public and are not assigned in this class. Returning from request 133 with all-files access
 * crops and saves a JPEG through CutPicCropCallback, and onDestroy deletes tempFile.
 */
package com.raldator.jigsawpuzzleassistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.ImagePieceBean;
import com.blankj.utilcode.util.ActivityUtils;
import app.util.BitmapUtils;
import com.raldator.jigsawpuzzleassistant.view.CropFrameView;
import com.raldator.jigsawpuzzleassistant.view.CutPicToolView;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.raldator.jigsawpuzzleassistant.R;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import app.puzzle.ui.CutPicClickListener;
import app.puzzle.ui.CutPicCropCallback;
import app.puzzle.ui.CutPicLayoutListener;
import app.puzzle.ui.CutPicSettingsListener;

import java.io.File;
import java.util.List;

/**
 * 裁剪页面
 */
public class CutPicActivity extends BaseActivity {

    @BindView(R.id.ucrop)
    public UCropView mUCropView;
    @BindView(R.id.view_crop_frame)
    public CropFrameView cropFrameView;
    @BindView(R.id.tool_view)
    public CutPicToolView tool_view;
    @BindView(R.id.iv_make)
    public ImageView iv_make;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;
    public Bitmap sourceBitmap;
    public List<ImagePieceBean> pieces;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public float ratio = 1.0f;
    public int cropWidth;
    public int cropHeight;
    public boolean round;
    public int borderColor;
    public int borderWidth;
    public File tempFile;

    /**
     * On load the view fades to full opacity over 300 ms with an accelerate curve. A load failure
     * closes the screen, and rotate and scale events are ignored.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(
                    new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Closes every CutPicDoneActivity, and every CutPicActivity that is neither first nor last
        // in the list. Example: for [A, CutPic, Done, CutPic] of size 4, index 2 (Done) and index
        // 1 (CutPic) finish, while the CutPic at index 3 stays.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) instanceof CutPicDoneActivity) {
                activities.get(i).finish();
            }
            if (activities.get(i) instanceof CutPicActivity && i != 0 && i != activities.size() - 1) {
                activities.get(i).finish();
            }
        }
        // Non-VIP users get the ic_cut_pic_make image; for VIP users the layout's own image stays.
        if (!BitmapUtils.isVip()) {
            iv_make.setImageResource(R.mipmap.ic_cut_pic_make);
        }

        // Turns off the swipe-back gesture for this screen.
        getSwipeBackLayout().setEnableGesture(false);

        NotchManager notchManager = NotchManager.instance;
        NotchController notchController = notchManager.notchController;
        // Attach only when a notch controller exists.
        if (null != notchController) {
            notchController.attach(this);
        }
        notchManager.setNotchCallback(this, new CutPicLayoutListener(this));

        // A ParticleSmasher is built with this activity, and no reference to it is kept here.
        new ParticleSmasher(this);

        registerEventCallback(new CutPicSettingsListener(this));

        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_make}, new CutPicClickListener(this));
    }

    /**
     * Stores the crop size and shape, then copies them to the frame view together with the current
     * ratio (1.0f unless changed) and the border colour and width (0 until set). update() comes
     * last so the frame redraws with every value already in place.
     */
    public final void setCropParams(int cropWidth, int cropHeight, boolean round) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.round = round;

        cropFrameView.setRatio(ratio);
        cropFrameView.cropWidth = cropWidth;
        cropFrameView.cropHeight = cropHeight;
        cropFrameView.setBorderColor(borderColor);
        cropFrameView.setBorderWidth(borderWidth);
        cropFrameView.setRound(round);
        cropFrameView.update();
    }


    /**
     * Both start at -1 and are not read inside this class.
     */
    public int selectedRatio = -1;
    public int selectedBorder = -1;

    /**
     * Does nothing once the screen is finishing. Only request 133 on API 30 or later is handled:
     * without all-files access a long toast appears; with it, a loading dialog shows and the crop
     * is saved as JPEG at quality 100, with the result going to CutPicCropCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            return;
        }
        if (requestCode == 133) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    ToastUtils.showLong("当前功能需要管理全部文件权限！");
                } else {
                    showLoading(this, R.string.cut_pic_making);
                    cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new CutPicCropCallback(this));
                }

            }
        }

    }


    /**
     * Removes the temporary file after the superclass teardown, but only if it was set and still
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != tempFile && tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cut_pic;
    }


    /**
     * A width of 0 shows sourceBitmap unchanged and ignores height. Any other width shows a copy
     * scaled by BitmapUtils, for example updateImage(800, 600) requests an 800 by 600 copy.
     * Nothing happens while sourceBitmap or cropImageView is null.
     */
    public final void updateImage(int width, int height) {
        if (width == 0) {
            if (null != sourceBitmap && cropImageView != null) {
                cropImageView.setImageBitmap(sourceBitmap);
            }
        } else {
            if (null != sourceBitmap && cropImageView != null) {
                cropImageView.setImageBitmap(BitmapUtils.scaleBitmap(sourceBitmap, width, height));
            }
        }

    }


    /**
     * super.onBackPressed is not called, so back shows the exit dialog anchored on cl_bottom
     * instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        BitmapUtils.showExitDialog(this, cl_bottom);
    }

    public static void refreshGallery(CutPicActivity cutPicActivity, String absolutePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(absolutePath));
        intent.setData(uri);
        cutPicActivity.sendBroadcast(intent);
    }
}
