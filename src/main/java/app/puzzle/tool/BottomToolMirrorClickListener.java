package app.puzzle.tool;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;

public final class BottomToolMirrorClickListener implements View.OnClickListener {
    public final PuzzleBottomToolView toolView;

    public BottomToolMirrorClickListener(PuzzleBottomToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBottomToolView toolView = this.toolView;

        // The drawn piece and the stored mirror flag are toggled together so beans stays in
        // step with puzzleView.
        toolView.puzzleView.mirrorPiece();
        toolView.activity.beans.get(toolView.selectedIndex).setMirror(!toolView.activity.beans.get(toolView.selectedIndex).isMirror());
    }
}
