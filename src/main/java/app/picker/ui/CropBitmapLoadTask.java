/*
 * Background loader for the crop screen: it reads only the image bounds, picks a power-of-two
 * sample size, stores it on the activity, decodes at that size and posts the bitmap through
 * CropBitmapPostRunnable to clipLayout.
 */
package app.picker.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.norrotia.imagepicker.activity.CropImageActivity;

import java.io.IOException;

import app.picker.util.ImageUtil;
import app.picker.util.UiThread;

public class CropBitmapLoadTask extends AsyncTask<Void, Void, Void> {
    public final CropImageActivity activity;
    public final String path;

    public CropBitmapLoadTask(CropImageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Pick a sample size that keeps both sides within 2048 px
            if (options.outHeight > 0 && options.outWidth > 0) {
                // The size doubles until both divided sides fit; for a 5000x3000 image it goes 1
                // (5000), 2 (2500), 4 (1250x750), so sampleSize ends at 4.
                while (options.outHeight / sampleSize > 2048 || options.outWidth / sampleSize > 2048) {
                    sampleSize <<= 1;
                }
            } else {
                // When the bounds are not positive, a fixed sample size of 4 is used.
                sampleSize = 4;
            }
            activity.sampleSize = sampleSize;
            Bitmap bitmap = ImageUtil.decodeBitmap(path, activity.sampleSize);
            // A null decode posts nothing, so no bitmap is set on clipLayout.
            if (bitmap != null) {
                UiThread.handler.post(new CropBitmapPostRunnable(this, bitmap));
            }
        } catch (IOException e) {
            // An IOException from decodeBitmap is only printed, and nothing is posted.
            e.printStackTrace();
        }
        return null;
    }
}
