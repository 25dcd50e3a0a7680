/*
 * Writes the cropped bitmap to the activity's savePath as JPEG in the background. On completion it
 * sets RESULT_OK with the path under the "crop_image" extra if the write succeeded, and it
 * finishes the crop screen either way.
 */
package app.picker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.blankj.utilcode.util.CloseUtils;
import com.norrotia.imagepicker.activity.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropBitmapSaveTask extends AsyncTask {

    public final CropImageActivity activity;
    public final Bitmap bitmap;

    public CropBitmapSaveTask(CropImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Object doInBackground(Object... objects) {
        Bitmap bitmap = this.bitmap;
        String path = activity.savePath;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        File file = new File(path);
        // Any existing file at savePath is removed first and then created again.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream stream = null;
        try {
            file.createNewFile();
            stream = new FileOutputStream(file);
            // JPEG quality is 85 of 100, and the flush runs before the finally block closes the
            // stream.
            bitmap.compress(format, 85, stream);
            stream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // The boolean is boxed as the Object result and unboxed again in onPostExecute.
            return false;
        } finally {
            CloseUtils.closeIOQuietly(stream);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        boolean saveSuccedd = (boolean) result;
        if (saveSuccedd) {
            Intent data = new Intent();
            data.putExtra("crop_image", activity.savePath);
            activity.setResult(Activity.RESULT_OK, data);
        }
        // On failure no result is set, so the caller gets the default RESULT_CANCELED with no
        // data.
        activity.finish();
    }
}
