package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import java.util.ArrayList;

import image.picker.PickerHolder;

// 拼图选择照片的回调
public final class PuzzleLauncher implements PickerHolder.ResultListener {
    public final MainActivity activity;

    public PuzzleLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList paths) {
        if (!BaseActivity.isFastClick()) {
            // The static sCount is set before launch so PuzzleActivity sees this pick's count.
            // The full path list travels as FILE_PATH.
            PuzzleActivity.sCount = paths.size();
            Intent intent = new Intent(this.activity, PuzzleActivity.class);
            intent.putStringArrayListExtra("FILE_PATH", paths);
            this.activity.startActivity(intent);
        }
    }
}
