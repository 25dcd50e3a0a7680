package app.picker.ui;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import app.picker.adapter.PhotoAdapter;

/**
 * Forwards adapter selection changes to activity.onSelectionChanged(). ConfirmSelectionClickListener casts to this
 * type.
 */
public final class SelectionChangeListener implements PhotoAdapter.OnSelectChangeListener {
    public final PhotoPickerActivity activity;

    public SelectionChangeListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectChange() {
        activity.onSelectionChanged();
    }
}
