package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

public final class BottomToolResetClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    /**
     * Undoes every edit made while the panel was open.
     */
    public BottomToolResetClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;
        // All four values go back to what toolView saved, and they must be set before
        // restorePuzzle, which redraws from beans.
        toolView.activity.beans.get(toolView.selectedIndex).setBitmap(toolView.originalBitmap);
        toolView.activity.beans.get(toolView.selectedIndex).setRotate(toolView.originalRotate);
        toolView.activity.beans.get(toolView.selectedIndex).setMirror(toolView.originalMirror);
        toolView.activity.beans.get(toolView.selectedIndex).setFlip(toolView.originalFlip);
        toolView.activity.restorePuzzle();
        toolView.hide();
    }
}
