package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import app.util.BitmapUtils;

import widget.layer.dialog.DialogBuilder;

public final class StorageAccessChoiceCallback implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public StorageAccessChoiceCallback(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same as PuzzleChoiceCallback, except index 2 passes StorageAccessCollectCallback. The dialog is
     * stored as optionDialog and optionState is reset to 0 before branching.
     */
    @Override
    public final void onOptionSelected(DialogBuilder builder, int index) {
        TemPuzzleFragment host = this.fragment;
        host.optionDialog = builder;
        host.optionState = 0;
        if (index == 0) {
            host.showUnlockDialog();
        } else if (index == 2) {
            BitmapUtils.showPuzzleDialog((BaseActivity) host.requireActivity(), TemPuzzleFragment.selectedIndex, 0, new StorageAccessCollectCallback(host));
        }
    }
}
