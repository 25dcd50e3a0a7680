/*
 * Handles a multi-image picker result. It writes the number of chosen images to PuzzleActivity's
 * static sCount, then opens the puzzle screen with the whole path list under FILE_PATH. A too-fast
 * repeat, as judged by the click throttle, drops the result.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import image.picker.PickerHolder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 选择图片回调
 */
public final class PuzzlePickCallback implements PickerHolder.ResultListener {
    public final MainActivity activity;

    public PuzzlePickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<String> paths) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        if (BaseActivity.isFastClick()) {
            return;
        }
        // Written before startActivity, so the count is already set when the puzzle screen is
        // created.
        PuzzleActivity.sCount = paths.size();
        Intent intent = new Intent(host, PuzzleActivity.class);
        intent.putStringArrayListExtra("FILE_PATH", paths);
        host.startActivity(intent);
    }
}
