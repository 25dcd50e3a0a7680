package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import o.a.a.c_2;

/**
 * Like PuzzleLoadCallbackA: keeps the dialog as detailDialog for PuzzleMessageListener to refresh.
 * The mode is not read.
 */
public final class PuzzleLoadCallbackB implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public PuzzleLoadCallbackB(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(c_2 dialog, int mode) {
        TemPuzzleFragment host = this.fragment;
        host.detailDialog = dialog;
        BaseActivity activity = (BaseActivity) host.requireActivity();

    }
}
