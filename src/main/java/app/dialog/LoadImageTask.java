/*
 * Loads one template preview without blocking the UI. It reads the asset named
 * groups[groupIndex][itemIndex] plus ".jpg", then hands the bitmap to the image view.
 * TemPuzzleItemBinder starts it on a new thread.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.util.BitmapUtils;

public final class LoadImageTask implements Runnable {
    public final BaseActivity activity;
    public final int groupIndex;
    public final int itemIndex;
    public final ImageView imageView;

    @Override
    public final void run() {
        Bitmap bitmap = BitmapUtils.getAssetBitmap(activity,
                TemPuzzleFragment.groups[groupIndex][itemIndex] + ".jpg");
        // Views may be changed only on the main thread, hence the hop back before setting the
        // bitmap.
        activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
    }

    public LoadImageTask(BaseActivity activity, int groupIndex, int itemIndex, ImageView imageView) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.imageView = imageView;
    }
}
