package app.picker.ui;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import java.util.concurrent.ExecutionException;

public final class CameraInitRunnable implements Runnable {
    public final PhotoPickerActivity activity;

    @Override
    public final void run() {

        PhotoPickerActivity source = this.activity;
        try {
            PhotoPickerActivity picker = source;
            // get() waits on the future B. The camera is bound through e only when it succeeds.
            picker.C = picker.B.get();
            ProcessCameraProvider cp = picker.C;
            boolean hasCamera = cp.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            if (!hasCamera) {
                // With no front camera the switch button L is hidden (8 is View.GONE).
                picker.L.setVisibility(8);
            }

            picker.e(cp);

        } catch (ExecutionException | InterruptedException e) {
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
    }

    public CameraInitRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
