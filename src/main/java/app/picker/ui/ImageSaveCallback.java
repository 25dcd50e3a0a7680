/*
 * CameraX save callback for a photo written to photoFile. On success it records the path on the
 * activity, asks the media scanner to index the file, and posts LoadPreviewRunnable to show it. On
 * failure it only logs.
 */
package app.picker.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import java.io.File;

public class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {

    public final PhotoPickerActivity activity;
    public final File photoFile;

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // A finishing activity gets no path, no broadcast and no preview update.
        if (activity.isFinishing()) {
            return;
        }
        activity.takenPhotoPath = photoFile.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri imageUri = Uri.fromFile(photoFile);
        intent.setData(imageUri);
        activity.sendBroadcast(intent);
        // View work is posted to the UI thread, whatever thread delivers this callback, and
        // LoadPreviewRunnable reaches the activity through this callback object.
        activity.runOnUiThread(
                new LoadPreviewRunnable(
                        this,
                        photoFile));
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // Failures are only logged. takenPhotoPath keeps its previous value.
        Log.i("weibo", "onError: " + exception.toString());
    }

    public ImageSaveCallback(
            PhotoPickerActivity activity,
            File photoFile) {

        this.activity = activity;
        this.photoFile = photoFile;
    }
}
