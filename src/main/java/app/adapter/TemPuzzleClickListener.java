/*
 * Handles a tap on a template in the banner list, using the adapter's current tab index and the
 * item position captured at bind time. It reaches TemPuzzleFragment through the adapter's
 * listener, cast to PuzzleItemListener. It records the tab in the fragment's static selectedIndex
 * and looks up the template title in the static groups table. Locked templates go to the unlock
 * dialog, with the fragment remembering the title and position; all others open
 * TemPuzzleEditActivity with the title as an extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.util.BitmapUtils;
import support.util.PreferenceHelper;
import app.puzzle.PuzzleChoiceCallback;
import app.puzzle.PuzzleItemListener;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import java.util.Arrays;

public final class TemPuzzleClickListener implements View.OnClickListener {
    public final TemPuzzleBannerAdapter adapter;
    public final int position;

    public TemPuzzleClickListener(TemPuzzleBannerAdapter temPuzzleBannerAdapter, int position) {
        this.adapter = temPuzzleBannerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TemPuzzleBannerAdapter temPuzzleBannerAdapter = this.adapter;
        int position = this.position;
        TemPuzzleGroupAdapter.SelectionListener listener = temPuzzleBannerAdapter.listener;
        // Without a listener the tap does nothing, and a tap flagged by isFastClick is dropped
        // below.
        if (listener != null) {
            int tabIndex = temPuzzleBannerAdapter.selectedIndex;
            TemPuzzleFragment fragment = ((PuzzleItemListener) listener).fragment;
            String[] freeTemplates = TemPuzzleFragment.freeTemplates;
            String[][] templateTitles = TemPuzzleFragment.groups;
            if (!BaseActivity.isFastClick()) {
                // This is set before the lookup because the intent below indexes groups through
                // this static field, so both use the same tab.
                TemPuzzleFragment.selectedIndex = tabIndex;
                // Rows are tabs and columns are positions. For example, tab 1 and position 2 read
                // groups[1][2].
                String title = templateTitles[tabIndex][position];
                Arrays.toString(freeTemplates).contains(title);
                // Not VIP, not among freeTemplates and not unlocked (true under its title): the
                // unlock dialog instead. The search runs on the joined array text, so a title
                // contained in any free entry also counts as free.
                if (!BitmapUtils.isVip() && !Arrays.toString(freeTemplates).contains(title)
                        && !PreferenceHelper.getInstance().getBoolean(title, false)) {
                    // The fragment keeps the pending choice while the unlock dialog is shown. The
                    // dialog is given a PuzzleChoiceCallback on the same fragment, and the return
                    // skips opening the editor.
                    fragment.pendingTitle = title;
                    fragment.selectedPosition = position;
                    BitmapUtils.showUnlockDialog((BaseActivity) fragment.requireActivity(), tabIndex, position,
                            new PuzzleChoiceCallback(fragment));
                    return;
                }
                if (!App.appMode.equals("none")) {
                    fragment.requireActivity();
                    String adType = App.appMode;
                }
                Intent intent = new Intent(fragment.requireActivity(), TemPuzzleEditActivity.class);
                // The editor is reached for VIP users, free templates, and any title whose
                // preference flag is true.
                intent.putExtra("title", templateTitles[TemPuzzleFragment.selectedIndex][position]);
                fragment.startActivity(intent);
            }
        }
    }
}
