/*
 * Routes a click to the PhotoPickerActivity given at construction, toggling the panel of its
 * scrollView; it holds no state besides that activity.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class OpenCameraClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    @Override
    public final void onClick(View view) {
        // Passes 1 to scrollView.togglePanel, where CameraBackClickListener passes 0.
        activity.scrollView.togglePanel(1);
    }

    public OpenCameraClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
