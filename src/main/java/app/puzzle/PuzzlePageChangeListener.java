package app.puzzle;

import androidx.viewpager2.widget.ViewPager2;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

/**
 * Keeps the static selectedIndex and the tab helper in step with the page shown after a swipe.
 */
public class PuzzlePageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final TemPuzzleFragment fragment;

    public PuzzlePageChangeListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // selectedIndex is static, so TabClickListener reads this value to skip taps on the tab
        // that is already current.
        TemPuzzleFragment.selectedIndex = position;
        this.fragment.tabHelper.handlePageSelected(position, true);
    }
}
