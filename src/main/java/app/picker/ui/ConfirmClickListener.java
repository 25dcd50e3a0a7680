/*
 * Confirms the selection in PhotoPickerActivity. It checks the selected count and hands the
 * selected paths to the static PickerHolder.listener when one is set. It finishes the activity
 * whether or not a listener exists.
 */
package app.picker.ui;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import image.picker.PickerHolder;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    @Override
    public final void onClick(View view) {

        PhotoPickerActivity picker = this.activity;
        // Multi-select (maxCount other than 1) needs 2 to 9 paths. With 1 selected the minimum
        // toast shows, with 10 the maximum toast shows, and in both cases the activity stays open.
        // Single select skips both checks.
        if (picker.maxCount != 1) {
            if (picker.photoController.getSelectedPaths().size() < 2) {
                ToastUtils.showShort(R.string.min_num_error);
                return;
            }

            if (picker.photoController.getSelectedPaths().size() > 9) {
                ToastUtils.showShort(R.string.max_num_error);
                return;
            }
        }
        PickerHolder.ResultListener resultListener = PickerHolder.listener;
        if (resultListener != null) {
            resultListener.onResult(picker.photoController.getSelectedPaths());
        }
        picker.finish();
    }

    public ConfirmClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
