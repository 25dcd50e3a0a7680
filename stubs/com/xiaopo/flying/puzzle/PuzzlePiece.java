// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** One picture in a PuzzleView: its bitmap, a tag naming it, and its rotation/mirror/flip. */
public class PuzzlePiece {
    /** Given back unchanged when the piece's bitmap is replaced. */
    public String pieceTag;
    Bitmap bitmap;
    /** Rotation and mirroring, applied about the picture's centre before it is fitted. */
    final Matrix transform = new Matrix();

    PuzzlePiece(Bitmap bitmap, String pieceTag) {
        this.bitmap = bitmap;
        this.pieceTag = pieceTag;
    }
}
