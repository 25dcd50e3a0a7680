/*
 * Confirm button for multi-photo picking: it accepts only 2 to 9 selected paths, passes them to
 * the static PickerHolder.listener when one is set, and then finishes the picker.
 */
package app.picker.ui;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import image.picker.PickerHolder;

public final class ConfirmPhotosClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public ConfirmPhotosClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // An out-of-range count shows a toast and returns before finish, so the picker stays open;
        // for example, 1 path shows min_num_error and 10 shows max_num_error.
        if (activity.photoController.getSelectedPaths().size() < 2) {
            ToastUtils.showShort(R.string.min_num_error);
            return;
        }
        if (activity.photoController.getSelectedPaths().size() > 9) {
            ToastUtils.showShort(R.string.max_num_error);
            return;
        }
        final PickerHolder.ResultListener listener = PickerHolder.listener;
        if (listener != null) {
            listener.onResult(activity.photoController.getSelectedPaths());
        }
        activity.finish();
    }
}
