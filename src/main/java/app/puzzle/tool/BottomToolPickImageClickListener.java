/*
 * Opens the photo picker so the user can choose one replacement image for the selected piece.
 * Before launching, it puts a request code and an ImagePickResultListener into PickerHolder's
 * static fields. It then builds an intent of picker parameters and starts PhotoPickerActivity for
 * a result. The chosen path comes back through PickerHolder.listener, not through this class.
 */
package app.puzzle.tool;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import image.picker.PickerHolder;

import java.io.Serializable;
import java.util.Objects;

public final class BottomToolPickImageClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolPickImageClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;

        Objects.requireNonNull(toolView);

        // Taps judged too fast by isFastClick are dropped, so double taps do not open two pickers.
        if (!BaseActivity.isFastClick()) {
            ComponentActivity activity = toolView.activity;
            int pickTextRes = R.string.general_send;

            // These are static fields, so they must be set before the launch. Any later picker
            // launch replaces them.
            PickerHolder.requestCode = 2;
            PickerHolder.listener = new ImagePickResultListener(toolView);

            // PickerHolder.config has to be set beforehand, or this throws.
            if (PickerHolder.config == null) {
                throw new IllegalArgumentException("you must call init() first");
            } else {
                // A maximum count of 1 matches ImagePickResultListener, which reads only the first
                // path.
                Intent intent = new Intent().putExtra("PARAM_MAX_COUNT", 1).putExtra("PARAM_MODE", 1);
                intent.putExtra("PARAM_SELECTED", (Serializable) null);
                intent.putExtra("PARAM_ROW_COUNT", 4);
                intent.putExtra("PARAM_SHOW_CAMERA", false);
                intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", pickTextRes);
                intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                intent.putExtra("param_path", (String) null);

                // This check runs only after the intent is built; a null activity still throws
                // before anything starts.
                if (activity == null) {
                    throw new IllegalArgumentException("you must call from() first");
                }

                intent.setClass(activity, PhotoPickerActivity.class);
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
