/*
 * Close button for the photo picker: it only finishes the activity, so PickerHolder.listener is
 * not called and the selection is not delivered.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public CloseActivityClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.finish();
    }
}
