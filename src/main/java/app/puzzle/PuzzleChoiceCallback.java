package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.dialog.TabSelectListener;

import app.util.BitmapUtils;

import widget.layer.dialog.DialogBuilder;

public final class PuzzleChoiceCallback implements TabSelectListener {

    public final TemPuzzleFragment fragment;

    public PuzzleChoiceCallback(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the dialog and resets optionState first. Index 0 starts the ad unlock. Index 2 shows the
     * collect dialog for the selected tab with PuzzleCollectCallback. Other indexes only store state.
     */
    @Override
    public final void onOptionSelected(DialogBuilder builder, int index) {
        TemPuzzleFragment host = this.fragment;
        host.optionDialog = builder;
        host.optionState = 0;
        if (index == 0) {
            host.showUnlockDialog();
        } else if (index == 2) {
            BitmapUtils.showPuzzleDialog((BaseActivity) host.requireActivity(), TemPuzzleFragment.selectedIndex, 0, new PuzzleCollectCallback(host));
        }
    }
}
