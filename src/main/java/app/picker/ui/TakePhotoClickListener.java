/*
 * Shutter handler for the picker camera. A click must first pass a class-wide debounce on the
 * static lastShutterTime and then the selection cap. It then builds a timestamped file under a
 * folder on external storage and switches the UI from the camera controls to the capture panel
 * with a fading shutter flash. Finally it starts CameraX takePicture, with ImageSaveCallback
 * receiving the file.
 */
package app.picker.ui;

import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.camera.core.ImageCapture;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Shutter tap: drops repeated taps, enforces the 9-photo cap when maxCount is not 1, then captures to a
 * PNG file.
 */
public final class TakePhotoClickListener implements View.OnClickListener {

    public final PhotoPickerActivity activity;

    public TakePhotoClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean isFastDoubleClick = false;
        // The check and the update run under the class lock, so concurrent taps share one
        // lastShutterTime.
        synchronized (PhotoPickerActivity.class) {
            long time = System.currentTimeMillis();
            // Only accepted taps update lastShutterTime: after a tap at 0 ms, a tap at 600 ms is
            // dropped and a tap at 1200 ms is accepted.
            if (time - PhotoPickerActivity.lastShutterTime < 1_000) {
                isFastDoubleClick = true;
            } else {
                PhotoPickerActivity.lastShutterTime = time;
            }
        }
        if (!isFastDoubleClick) {

            // When maxCount is not 1, capture is refused once 9 paths are selected.
            if (activity.maxCount != 1 && activity.photoController.getSelectedPaths().size() >= 9) {
                ToastUtils.showShort(R.string.max_num_error);
                return;
            }
            // The parent folder is created before the child folder because mkdir creates only one
            // level.
            File file = new File(Environment.getExternalStorageDirectory(), "pintuzhushou");
            if (!file.exists()) {
                file.mkdir();
            }
            File fileCamera = new File(file, "/pintuzhushou-Camera");
            if (!fileCamera.exists()) {
                fileCamera.mkdir();
            }
            // The name is the current time in milliseconds plus .png, so captures in different
            // milliseconds get different files.
            File photoFile = new File(fileCamera, System.currentTimeMillis() + ".png");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            {
                activity.cameraControls.setVisibility(View.GONE);
                activity.shutterFlash.setVisibility(View.VISIBLE);
                activity.capturedImage.setVisibility(View.GONE);
                activity.capturePanel.setVisibility(View.VISIBLE);
                {
                    AlphaAnimation anim = new AlphaAnimation(1, 0);
                    anim.setDuration(900);
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setRepeatCount(0);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setAnimationListener(new AnimationListener(activity));
                    activity.shutterFlash.startAnimation(anim);
                }
                // The shutter is made unclickable here, and nothing in this method enables it
                // again.
                activity.shutterButton.setClickable(false);
            }
            // Each capture gets a new single-thread executor for the save callback.
            activity.imageCapture.takePicture(outputFileOptions, Executors.newSingleThreadExecutor(), new ImageSaveCallback(activity, photoFile));
        }
    }
}
