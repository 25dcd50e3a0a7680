/*
 * Back button handler that closes the hosting activity unless the tap lands within the shared
 * double-click window.
 */
package app.puzzle;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseEventFragment;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

public final class BackClickListener implements BaseEventFragment.ClickListener {

    public final TemPuzzleFragment fragment;

    public BackClickListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        if (!BaseEventFragment.isDoubleClick()) {
            host.requireActivity().finish();
        }
    }
}
