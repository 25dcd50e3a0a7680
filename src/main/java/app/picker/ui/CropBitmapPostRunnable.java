/*
 * Main-thread step of CropBitmapLoadTask: it holds the decoded bitmap and, when run, sets it on
 * the task's activity clipLayout.
 */
package app.picker.ui;

import android.graphics.Bitmap;

public class CropBitmapPostRunnable implements Runnable {
    public final CropBitmapLoadTask task;
    public final Bitmap bitmap;

    public CropBitmapPostRunnable(CropBitmapLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.activity.clipLayout.setImageBitmap(bitmap);
    }
}
