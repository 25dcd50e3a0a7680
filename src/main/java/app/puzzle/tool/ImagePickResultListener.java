/*
 * Handles the photo picker's result. It decodes the first returned path into a Bitmap, stores it
 * on the selected bean, and swaps it into the view's piece with the same index.
 */
package app.puzzle.tool;

import android.graphics.Bitmap;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

import app.util.BitmapUtils;
import image.picker.PickerHolder;

import java.util.ArrayList;

public final class ImagePickResultListener implements PickerHolder.ResultListener {
    public final PuzzleBottomToolView toolView;

    public ImagePickResultListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onResult(ArrayList<String> list) {
        PuzzleBottomToolView toolView = this.toolView;
        Bitmap bitmap = BitmapUtils.getBitmap(
                toolView.activity,
                Uri.parse(new StringBuilder("file://").append(list.get(0)).toString())
        );
        toolView.activity.beans.get(toolView.selectedIndex).setBitmap(bitmap);
        // The piece's tag is looked up by selectedIndex, so beans and getPuzzlePieces() must be in
        // the same order.
        toolView.puzzleView.replacePiece(
                bitmap,
                toolView.puzzleView.getPuzzlePieces().get(toolView.selectedIndex).pieceTag
        );
    }
}
