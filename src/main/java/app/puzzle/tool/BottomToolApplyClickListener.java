package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

/**
 * Edits are already written to beans as they happen, so applying only redraws and closes.
 */
public final class BottomToolApplyClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolApplyClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;

        toolView.activity.restorePuzzle();
        toolView.hide();
    }
}
