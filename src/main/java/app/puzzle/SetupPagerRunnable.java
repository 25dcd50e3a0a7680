package app.puzzle;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.adapter.TemPuzzleGroupAdapter;

/**
 * Finishes loading on the UI thread once ImageListLoader has filled imageGroups. It attaches the
 * group adapter and the page callback to vp_list, then hides the loading indicator.
 */
public final class SetupPagerRunnable implements Runnable {

    public final TemPuzzleFragment fragment;

    public SetupPagerRunnable(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TemPuzzleFragment host = this.fragment;
        TemPuzzleGroupAdapter adapter = new TemPuzzleGroupAdapter(host, new PuzzleItemListener(host));
        host.vp_list.setAdapter(adapter);
        // Keeps two pages built on each side of the current one, so nearby categories do not
        // rebuild while swiping.
        host.vp_list.setOffscreenPageLimit(2);
        host.vp_list.registerOnPageChangeCallback(new PuzzlePageChangeListener(host));
        ((BaseActivity) host.requireActivity()).dismissLoading();
    }
}
