package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import common.util.BitmapUtils;

import o.a.a.c_2;

public final class PuzzleChoiceCallback implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public PuzzleChoiceCallback(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the dialog and resets optionState first. Index 0 opens the puzzle. Index 2 shows the
     * puzzle dialog for the selected tab with PuzzleLoadCallbackB. Other indexes only store state.
     */
    @Override
    public final void onOptionSelected(c_2 builder, int index) {
        TemPuzzleFragment host = this.fragment;
        host.optionDialog = builder;
        host.optionState = 0;
        if (index == 0) {
            host.openPuzzle();
        } else if (index == 1) {
            BaseActivity activity = (BaseActivity) host.requireActivity();
        } else if (index == 2) {
            BitmapUtils.showPuzzleDialog((BaseActivity) host.requireActivity(), TemPuzzleFragment.selectedIndex, 0, new PuzzleLoadCallbackB(host));
        }
    }
}
