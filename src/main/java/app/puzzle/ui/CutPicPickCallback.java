/*
 * Opens the cut screen for a one-image picker result, passing that image's path under the
 * FILE_PATH extra, unless the click throttle reports a too-fast repeat.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import image.picker.PickerHolder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 选择图片回调
 */
public final class CutPicPickCallback implements PickerHolder.ResultListener {
    public final MainActivity activity;

    public CutPicPickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<String> paths) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        // A fast repeat drops the result entirely, so the picked image is never opened.
        if (BaseActivity.isFastClick()) {
            return;
        }
        Intent intent = new Intent(host, CutPicActivity.class);
        // Only the first path is sent, and an empty list throws here.
        intent.putExtra("FILE_PATH", paths.get(0));
        host.startActivity(intent);
    }
}
