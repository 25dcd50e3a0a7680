/*
 * Crop confirm button: it takes the clipped bitmap from clipLayout's image view on the UI thread
 * and hands it to CropBitmapSaveTask, which saves it and finishes.
 */
package app.picker.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.norrotia.imagepicker.activity.CropImageActivity;

public class CropConfirmClickListener implements View.OnClickListener {

    public final CropImageActivity activity;

    public CropConfirmClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.clipLayout.imageView.clipBitmap();
        new CropBitmapSaveTask(activity, bitmap).execute(new Void[0]);
    }
}
