package app.picker.ui;

import android.net.Uri;
import android.view.View;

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
        ((f.e.a.g_2) ((f.e.a.g_2) f.e.a.b.e(saveCallback.activity).m(Uri.parse("file://" + file.getAbsolutePath())).c()).j(saveCallback.activity.N.getWidth(), saveCallback.activity.N.getHeight())).y(saveCallback.activity.N);
    }

    public LoadPreviewRunnable(ImageSaveCallback callback, File photoFile) {
        this.callback = callback;
        this.photoFile = photoFile;
    }
}
