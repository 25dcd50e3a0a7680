/*
 * Binds CameraX to a PhotoPickerActivity. It picks the lens from the switch button's selected
 * state and builds a Preview and an ImageCapture sized to the screen and rotated to match the
 * preview display. It binds both to the activity's lifecycle and stores the capture use case and
 * camera on the activity. It then attaches the preview surface and updates the flash button for
 * the chosen lens.
 */
package app.picker.ui;

import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import app.util.BitmapUtils;

public final class CameraBindRunnable implements Runnable {
    public final PhotoPickerActivity activity;
    public final ProcessCameraProvider provider;

    @Override
    public final void run() {
        ProcessCameraProvider cameraProvider = this.provider;

        boolean useBackLens;

        Preview preview = new Preview.Builder().build();

        // A selected switch button means the front lens, so each toggle in SwitchCameraListener
        // flips the lens on the next rebind.
        if (activity.switchCameraButton.isSelected()) {
            useBackLens = false;
        } else {
            useBackLens = true;
        }

        CameraSelector selector = (new CameraSelector.Builder()).requireLensFacing(useBackLens ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT).build();
        ImageCapture.Builder captureBuilder = (new ImageCapture.Builder().setTargetRotation(activity.previewView.getDisplay().getRotation()));
        ImageCapture.Builder sizedBuilder = captureBuilder.setTargetResolution(new Size(BitmapUtils.getScreenWidth(), BitmapUtils.getScreenHeight()));
        activity.imageCapture = sizedBuilder.build();
        // Earlier use cases are released first so the same roles can be bound again for a
        // different lens.
        cameraProvider.unbindAll();
        activity.camera = cameraProvider.bindToLifecycle(activity, selector, activity.imageCapture, preview);
        preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());
        // Undoes the alpha 0 that SwitchCameraListener sets before the delayed rebind.
        activity.previewView.setAlpha(1.0F);
        if (activity.switchCameraButton.isSelected()) {
            activity.flashButton.setSelected(false);
            activity.flashButton.setImageResource(0);
        } else {
            activity.flashButton.setImageResource(R.mipmap.ic_camera_flash_no);
        }

    }

    public CameraBindRunnable(PhotoPickerActivity activity, ProcessCameraProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }
}
