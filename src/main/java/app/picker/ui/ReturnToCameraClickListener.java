package app.picker.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

/**
 * Runs the same reset steps as ConfirmSelectionClickListener does when maxCount is not 1, but adds
 * nothing to the selection.
 */
public final class ReturnToCameraClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public ReturnToCameraClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Glide.with(activity).clear(activity.capturedImage);
        activity.cameraControls.setVisibility(View.VISIBLE);
        activity.capturePanel.setVisibility(View.GONE);
    }
}
