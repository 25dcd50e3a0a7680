package app.picker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.IOException;

public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Decodes the file at path, reduced by sampleSize; throws when the file is missing.
     */
    public static Bitmap decodeBitmap(String path, int sampleSize) throws IOException {
        if (path == null || !new File(path).exists()) {
            throw new IOException("no image at " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The colour with its alpha replaced by alpha (0 to 1) times 255.
     */
    public static int alphaColor(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
