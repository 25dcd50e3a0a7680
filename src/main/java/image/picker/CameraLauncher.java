/*
 * Launches an external camera app to take a picture into a given URI. The constructor caches the
 * public Pictures directory. captureImage puts the URI in EXTRA_OUTPUT so the full image is
 * written there, then starts the activity with request code 1111, which result handling must
 * match. A null URI or null activity starts nothing.
 */
package image.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class CameraLauncher{

    public Activity activity;
    public File cameraFile;
    public File picturesDir;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
        picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 图片采集
     *
     * @param _fileUri 文件uri
     */
    public void captureImage(Uri _fileUri) {
        if (_fileUri != null) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, _fileUri);
            if (activity == null) {
                return;
            }
            activity.startActivityForResult(cameraIntent, 1111);
        }
    }
}
