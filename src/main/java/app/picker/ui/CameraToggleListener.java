package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class CameraToggleListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public final void onClick(View view) {

        PhotoPickerActivity source = this.activity;
        PhotoPickerActivity picker = source;

        // Passes 0 to e.togglePanel, where GridClickListener passes 1, then hides A and sets the camera
        // icon.
        picker.e.togglePanel(0);
        picker.A.setVisibility(View.GONE);
        picker.H.setImageResource(R.mipmap.ic_camera_line);

    }

    public CameraToggleListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
