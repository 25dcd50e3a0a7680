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
        callback.activity.capturedImage.setVisibility(View.VISIBLE);
        Glide.with(callback.activity).load(Uri.parse("file://" + photoFile.getAbsolutePath())).centerCrop().override(callback.activity.capturedImage.getWidth(), callback.activity.capturedImage.getHeight()).into(callback.activity.capturedImage);
    }

    public LoadPreviewRunnable(ImageSaveCallback callback, File photoFile) {
        this.callback = callback;
        this.photoFile = photoFile;
    }
}
