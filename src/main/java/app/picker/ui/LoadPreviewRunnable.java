package app.picker.ui;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class LoadPreviewRunnable implements Runnable {
    public final ImageSaveCallback callback;
    public final File photoFile;

    @Override
    public final void run() {
        ImageSaveCallback source = this.callback;
        File file = this.photoFile;
        ImageSaveCallback saveCallback = source;

        saveCallback.activity.capturedImage.setVisibility(View.VISIBLE);
        Glide.with(saveCallback.activity).load(Uri.parse("file://" + file.getAbsolutePath())).centerCrop().override(saveCallback.activity.capturedImage.getWidth(), saveCallback.activity.capturedImage.getHeight()).into(saveCallback.activity.capturedImage);
    }

    public LoadPreviewRunnable(ImageSaveCallback callback, File photoFile) {
        this.callback = callback;
        this.photoFile = photoFile;
    }
}
