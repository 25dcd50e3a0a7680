/*
 * Binds a TemPuzzleEditActivity to TemPuzzleToolView.OnToolListener. It declares no methods of its
 * own and only keeps that activity.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

/**
 * 在编辑拼图界面对拼图块的操作。
 */
public final class TemPuzzleToolListener implements TemPuzzleToolView.OnToolListener {
    public final TemPuzzleEditActivity activity;

    public TemPuzzleToolListener(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }
}
