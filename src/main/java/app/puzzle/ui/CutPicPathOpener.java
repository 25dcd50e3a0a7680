/*
 * Starts CutPicActivity with the first picked path as the FILE_PATH extra. Unlike CutPicLauncher,
 * there is no fast-click check here.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.CutPicDoneActivity;

import java.util.ArrayList;

import image.picker.PickerHolder;

public final class CutPicPathOpener implements PickerHolder.ResultListener {
    public final CutPicDoneActivity activity;

    public CutPicPathOpener(CutPicDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList paths) {
        Intent intent = new Intent(this.activity, CutPicActivity.class);
        // Only index 0 is read, so the picker must return at least one path.
        intent.putExtra("FILE_PATH", (String) paths.get(0));
        this.activity.startActivity(intent);
    }
}
