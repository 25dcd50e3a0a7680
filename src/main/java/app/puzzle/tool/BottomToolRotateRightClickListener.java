/*
 * Rotate-right button handler. It turns the selected piece 90 degrees in the view and adds 90 to
 * the bean's stored rotation.
 */
package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

public final class BottomToolRotateRightClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolRotateRightClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;

        toolView.puzzleView.rotatePiece(90.0F);
        // The angle keeps growing: four taps from 0 store 360, not 0.
        toolView.activity.beans.get(toolView.selectedIndex).setRotate(toolView.activity.beans.get(toolView.selectedIndex).getRotate() + 90.0F);
    }
}
