package app.puzzle.tool;

import android.graphics.Bitmap;
import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

import f.a.a.d0.d_2;
import image.picker.e_2;
import f.w.a.a.g_2;

import java.util.ArrayList;

/**
 * Receives the picker's result for the piece at toolView.selectedIndex.
 */
public final class ImagePickResultListener implements e_2.a {
    public final PuzzleBottomToolView toolView;

    public ImagePickResultListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    /**
     * Only the first path is used; an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public final void a(ArrayList list) {
        PuzzleBottomToolView toolView = this.toolView;
        Bitmap bitmap = d_2.v(
                toolView.activity,
                Uri.parse(f.b.a.a.a.e("file://").append((String) list.get(0)).toString())
        );
        // Both the bean and the drawn piece get the new bitmap so stored state matches what is
        // shown.
        toolView.activity.pieceBeans.get(toolView.selectedIndex).setBitmap(bitmap);
        toolView.puzzleView.k(
                bitmap,
                ((g_2) toolView.puzzleView.getPuzzlePieces().get(toolView.selectedIndex)).o
        );
    }
}
