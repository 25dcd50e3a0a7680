/*
 * Holds the filter tool fragment as a FilterAdapter.FilterListener. The class declares no methods
 * of its own.
 */
package f.c.a.animation.edit;

import com.raldator.jigsawpuzzleassistant.fragment.temPuzzle.TemPuzzleToolForFilterFragment;

import app.adapter.FilterAdapter;

public final class FilterTabListener implements FilterAdapter.FilterListener {
    public final TemPuzzleToolForFilterFragment filterFragment;

    public FilterTabListener(TemPuzzleToolForFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }
}
