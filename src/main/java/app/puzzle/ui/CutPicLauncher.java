package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import java.util.ArrayList;

import image.picker.PickerHolder;

// 图片选择器的回调。
public final class CutPicLauncher implements PickerHolder.ResultListener {
    public final MainActivity activity;

    public CutPicLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList paths) {
        // Skipped when isFastClick() reports a repeat. Only the first selected path is passed on,
        // so the list must not be empty.
        if (!BaseActivity.isFastClick()) {
            Intent intent = new Intent(this.activity, CutPicActivity.class);
            intent.putExtra("FILE_PATH", (String) paths.get(0));
            this.activity.startActivity(intent);
        }
    }
}
