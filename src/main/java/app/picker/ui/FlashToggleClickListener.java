/*
 * Flash button for the picker camera: it flips flashButton's selected state, turns the torch on or
 * off to match, and swaps the button icon.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public FlashToggleClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Taps are ignored while switchCameraButton is selected.
        if (!activity.switchCameraButton.isSelected()) {
            activity.flashButton.setSelected(!activity.flashButton.isSelected());
            activity.camera.getCameraControl().enableTorch(activity.flashButton.isSelected());
            // The open icon is set first and is replaced with the off icon when the new state is
            // unselected.
            activity.flashButton.setImageResource(R.mipmap.ic_camera_flash_open);
            if (!activity.flashButton.isSelected()) {
                activity.flashButton.setImageResource(R.mipmap.ic_camera_flash_no);
            }
        }
    }
}
