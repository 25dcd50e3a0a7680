package app.puzzle;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

/**
 * Switches the pager to the tapped category tab.
 */
public final class TabClickListener implements View.OnClickListener {

    public final PuzzleTabAdapter adapter;
    public final int position;

    public TabClickListener(PuzzleTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PuzzleTabAdapter adapter = this.adapter;
        int index = this.position;
        // A tap on the current tab does nothing. Otherwise setCurrentItem also triggers
        // PuzzlePageChangeListener, which sets the same index again and calls the tab helper a
        // second time.
        if (TemPuzzleFragment.selectedIndex != index) {
            TemPuzzleFragment.selectedIndex = index;
            adapter.fragment.tabHelper.handlePageSelected(index, true);
            adapter.fragment.vp_list.setCurrentItem(TemPuzzleFragment.selectedIndex, true);
        }
    }
}
