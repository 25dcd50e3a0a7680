/*
 * Holds the puzzle fragment for the group adapter's selection callbacks. It overrides no methods
 * itself.
 */
package app.puzzle;

import app.adapter.TemPuzzleGroupAdapter;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

public final class PuzzleItemListener implements TemPuzzleGroupAdapter.SelectionListener {

    public final TemPuzzleFragment fragment;

    public PuzzleItemListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

}
