package f.c.a.animation.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import app.permission.dialog.EditHistory;
import image.picker.PickerHolder;

import java.util.ArrayList;
import app.util.BitmapUtils;

/**
 * Registered from the permission-result path and otherwise the same as ReplaceImageClickCallback.
 */
public final class ReplaceImageGrantCallback implements PickerHolder.ResultListener {
    public final EditToolFragment fragment;

    public ReplaceImageGrantCallback(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ArrayList<String> paths) {
        // Only the first picked path is used, so an empty list throws. The bitmap goes to
        // applyEdit as action 1.
        Bitmap bitmap = BitmapUtils.getBitmap(this.fragment.requireContext(), Uri.parse("file://" + paths.get(0)));
        EditHistory.applyEdit(this.fragment.requireContext(), 1, bitmap, null);
    }
}
