/*
 * Trims the picker's selection down to its last entry, then calls refresh(0) on the photo
 * controller; with zero or one selected path nothing is removed.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public ClearSelectionClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        int size = activity.photoController.getSelectedPaths().size();
        // Keep only the most recently selected photo
        if (size > 1) {
            // Clearing the subList removes that range from the list getSelectedPaths returns; for
            // size 4 it removes indices 0 to 2.
            activity.photoController.getSelectedPaths().subList(0, size - 1).clear();
        }
        activity.photoController.refresh(0);
    }
}
