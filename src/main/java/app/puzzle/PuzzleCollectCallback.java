package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import widget.layer.dialog.DialogBuilder;

/**
 * Keeps the dialog as detailDialog for PuzzleMessageListener to refresh.
 * The mode is not read.
 */
public final class PuzzleCollectCallback implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public PuzzleCollectCallback(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(DialogBuilder dialog, int mode) {
        TemPuzzleFragment host = this.fragment;
        host.detailDialog = dialog;

    }
}
