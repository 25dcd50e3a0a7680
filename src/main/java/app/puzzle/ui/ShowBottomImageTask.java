/*
 * Shows the given bitmap in RecordActivity's iv_bottom through Glide. BlurBitmapTask posts it to
 * the UI thread with its blurred result, which is null when the source was empty.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.raldator.jigsawpuzzleassistant.RecordActivity;

public final class ShowBottomImageTask implements Runnable {
    public final RecordActivity activity;
    public final Bitmap bitmap;

    public ShowBottomImageTask(RecordActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Glide.with(this.activity).load(this.bitmap).into(this.activity.iv_bottom);
    }
}
