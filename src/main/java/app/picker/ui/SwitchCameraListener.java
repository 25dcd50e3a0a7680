package app.picker.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class SwitchCameraListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    @Override
    public final void onClick(View view) {
        {
            ImageView switchButton = activity.switchCameraButton;
            // Flips the selection that CameraBindRunnable reads to choose the lens.
            switchButton.setSelected(!switchButton.isSelected());
            ProcessCameraProvider cameraProvider = activity.cameraProvider;
            // The preview is hidden, then rebinding is deferred 50 ms on this thread's handler.
            // The bind restores alpha.
            activity.previewView.setAlpha(0F);
            Handler handler = new Handler();
            handler.postDelayed(new CameraBindRunnable(activity, cameraProvider), 50L);
        }
    }

    public SwitchCameraListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
