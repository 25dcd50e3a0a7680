package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

public class TemEditPlaceholder extends StraightPuzzleLayout {

    public TemEditPlaceholder(TemPuzzleEditActivity activity) {
        super();
    }

    /**
     * Calls to layout() have no effect in this class.
     */
    @Override
    public void layout() {}

}
