/*
 * Applies the photo picker's result as a replacement image. It decodes the first chosen path from
 * a file URI and passes the bitmap to EditHistory.applyEdit with action code 1.
 */
package f.c.a.animation.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import app.permission.dialog.EditHistory;
import image.picker.PickerHolder;

import java.util.ArrayList;
import app.util.BitmapUtils;

public final class ReplaceImageCallback implements PickerHolder.ResultListener {
    public final EditToolFragment fragment;

    public ReplaceImageCallback(EditToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ArrayList<String> paths) {
        // Only index 0 is read, matching the picker's maximum of one, and an empty list throws
        // IndexOutOfBoundsException.
        Bitmap bitmap = BitmapUtils.getBitmap(this.fragment.requireContext(), Uri.parse("file://" + paths.get(0)));
        EditHistory.applyEdit(this.fragment.requireContext(), 1, bitmap, null);
    }
}
