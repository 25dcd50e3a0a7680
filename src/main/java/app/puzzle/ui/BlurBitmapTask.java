/*
 * Loads the image at the given index of RecordActivity.imagePaths, blurs it with RenderScript's
 * ScriptIntrinsicBlur, then hands the result to ShowBottomImageTask on the UI thread. The loading
 * and blurring happen on whatever thread calls run(); only the display step is posted to the UI
 * thread. If the source bitmap is empty, no blur is done and null is posted.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

import app.util.BitmapUtils;

public final class BlurBitmapTask implements Runnable {
    public final RecordActivity activity;
    public final int position;

    public BlurBitmapTask(RecordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        RecordActivity recordActivity = this.activity;
        Bitmap blurred = null;
        Bitmap source = BitmapUtils.getBitmap(recordActivity, Uri.parse("file://" + recordActivity.imagePaths.get(this.position)));
        if (!BitmapUtils.isEmptyBitmap(source)) {
            int w = source.getWidth();
            int h = source.getHeight();
            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, 1.0f);
            // Scale factors of 1.0 give a copy with the same width and height as the source.
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
            // Flag value 3 is ANTI_ALIAS_FLAG (1) combined with FILTER_BITMAP_FLAG (2).
            Paint paint = new Paint(3);
            Canvas canvas = new Canvas();
            paint.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
            canvas.scale(1.0f, 1.0f);
            canvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
            // The copy is mutable (second argument true) because output.copyTo writes the blurred
            // pixels back into it.
            blurred = scaled.copy(scaled.getConfig(), true);
            RenderScript rs = null;
            try {
                rs = RenderScript.create(BitmapUtils.getApp());
                rs.setMessageHandler(new RenderScript.RSMessageHandler());
                // Usage 1 is Allocation.USAGE_SCRIPT, so the script can read the allocation.
                Allocation input = Allocation.createFromBitmap(rs, blurred, Allocation.MipmapControl.MIPMAP_NONE, 1);
                Allocation output = Allocation.createTyped(rs, input.getType());
                // U8_4 means four 8-bit channels per pixel.
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurScript.setInput(input);
                // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 25 is the strongest blur
                // it allows.
                blurScript.setRadius(25.0f);
                blurScript.forEach(output);
                output.copyTo(blurred);
                if (rs != null) {
                    rs.destroy();
                }
            } catch (Throwable th) {
                // RenderScript is destroyed on the failure path as well, and the throwable is
                // rethrown, so no image is posted when blurring fails.
                if (rs != null) {
                    rs.destroy();
                }
                throw th;
            }
        }
        // blurred is still null here when the source was empty, so the task receives null in that
        // case.
        this.activity.runOnUiThread(new ShowBottomImageTask(this.activity, blurred));
    }
}
