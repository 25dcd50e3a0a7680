/*
 * Flip button handler. It flips the selected piece on screen and toggles the matching bean's flip
 * flag, so later redraws from beans keep the flip.
 */
package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

public final class BottomToolFlipClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolFlipClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;
        toolView.puzzleView.flipPiece();
        // selectedIndex must be a valid index into beans, or get throws.
        toolView.activity.beans.get(toolView.selectedIndex).setFlip(!toolView.activity.beans.get(toolView.selectedIndex).isFlip());
    }
}
