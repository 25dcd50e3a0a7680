package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;

public class TemEditPlaceholder extends f.w.a.a.i.c_2 {

    public TemEditPlaceholder(TemPuzzleEditActivity activity) {
        super();
    }

    /**
     * Calls to e() have no effect in this class.
     */
    @Override
    public void e() {}

}
