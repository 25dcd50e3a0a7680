package app.picker.ui;

import android.view.View;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import java.util.concurrent.ExecutionException;

public final class CameraInitRunnable implements Runnable {
    public final PhotoPickerActivity activity;

    @Override
    public final void run() {

        try {
            // get() waits on the future cameraProviderFuture. The camera is bound through bindCamera only when it succeeds.
            activity.cameraProvider = activity.cameraProviderFuture.get();
            ProcessCameraProvider cameraProvider = activity.cameraProvider;
            boolean hasCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            if (!hasCamera) {
                // With no front camera the switch button switchCameraButton is hidden.
                activity.switchCameraButton.setVisibility(View.GONE);
            }

            activity.bindCamera(cameraProvider);

        } catch (ExecutionException | InterruptedException e) {
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
    }

    public CameraInitRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
