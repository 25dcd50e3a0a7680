package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import o.a.a.c_2;

/**
 * Keeps the dialog as detailDialog, which PuzzleMessageListener refreshes on a 999 event. The
 * index is not read.
 */
public final class PuzzleLoadCallbackA implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public PuzzleLoadCallbackA(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(c_2 builder, int index) {
        TemPuzzleFragment host = this.fragment;
        host.detailDialog = builder;
        BaseActivity activity = (BaseActivity) host.requireActivity();
    }
}
