package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class CameraBackClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public final void onClick(View view) {

        // Passes 0 to scrollView.togglePanel, where OpenCameraClickListener passes 1, then hides gridLines and sets the camera
        // icon.
        activity.scrollView.togglePanel(0);
        activity.gridLines.setVisibility(View.GONE);
        activity.gridLinesButton.setImageResource(R.mipmap.ic_camera_line);

    }

    public CameraBackClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
