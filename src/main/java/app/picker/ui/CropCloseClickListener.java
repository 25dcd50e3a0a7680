/*
 * Close button for the crop screen: it finishes without setting a result, so nothing is saved and
 * no crop_image extra is returned.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.CropImageActivity;

public class CropCloseClickListener implements View.OnClickListener {

    public final CropImageActivity activity;

    public CropCloseClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
