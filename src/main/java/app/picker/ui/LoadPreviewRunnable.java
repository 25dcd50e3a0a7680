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

        saveCallback.activity.N.setVisibility(View.VISIBLE);
        Glide.with(saveCallback.activity).load(Uri.parse("file://" + file.getAbsolutePath())).centerCrop().override(saveCallback.activity.N.getWidth(), saveCallback.activity.N.getHeight()).into(saveCallback.activity.N);
    }

    public LoadPreviewRunnable(ImageSaveCallback callback, File photoFile) {
        this.callback = callback;
        this.photoFile = photoFile;
    }
}
