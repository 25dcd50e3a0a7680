/*
 * Rotate-left button handler. It turns the selected piece 90 degrees counterclockwise in the view
 * and subtracts 90 from the bean's stored rotation.
 */
package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

public final class BottomToolRotateLeftClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolRotateLeftClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;
        toolView.puzzleView.rotatePiece(-90.0F);
        // The angle is never wrapped: three taps from 0 give -270, not 90.
        toolView.activity.beans.get(toolView.selectedIndex).setRotate(toolView.activity.beans.get(toolView.selectedIndex).getRotate() - 90.0F);
    }
}
