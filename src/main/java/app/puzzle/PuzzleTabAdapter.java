package app.puzzle;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import k.a.a.a.d.a.a.a;

/**
 * Tab indicator adapter; TabClickListener reaches the fragment through it.
 */
public class PuzzleTabAdapter extends a {

    public final TemPuzzleFragment fragment;

    public PuzzleTabAdapter(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

}
