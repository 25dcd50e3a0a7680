package app.puzzle;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import widget.layer.dialog.DialogBuilder;

/**
 * Keeps the dialog as detailDialog, which PuzzleMessageListener refreshes on a 999 event. The
 * index is not read.
 */
public final class StorageAccessCollectCallback implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public StorageAccessCollectCallback(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(DialogBuilder builder, int index) {
        TemPuzzleFragment host = this.fragment;
        host.detailDialog = builder;
    }
}
