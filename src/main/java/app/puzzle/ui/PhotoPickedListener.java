/*
 * Receives the photo picker's result and opens the cut screen on the first picked path, passed as
 * the FILE_PATH extra; any further paths are ignored.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import image.picker.PickerHolder;

import java.util.ArrayList;

public final class PhotoPickedListener implements PickerHolder.ResultListener {
    public final PuzzleDoneActivity activity;
    public PhotoPickedListener(PuzzleDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList paths) {
        // An empty list makes get(0) throw before any screen is started.
        Intent intent = new Intent(activity, CutPicActivity.class);
        intent.putExtra("FILE_PATH", (String) paths.get(0));
        activity.startActivity(intent);
    }
}
