package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.common.base.util.BitmapUtils;
import app.data.local.pref.PreferenceHelper;
import app.puzzle.ui.animation.TemPuzzleClickHandler;
import app.puzzle.ui.util.ClickUtils;

import java.util.Arrays;

/**
 * Opens the template editor for the item at position in the adapter's current tab.
 */
public final class TemPuzzleClickListener implements View.OnClickListener {
    public final TemPuzzleBannerAdapter adapter;
    public final int position;

    public TemPuzzleClickListener(TemPuzzleBannerAdapter temPuzzleBannerAdapter, int i) {
        this.adapter = temPuzzleBannerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TemPuzzleBannerAdapter temPuzzleBannerAdapter = this.adapter;
        int i = this.position;
        TemPuzzleAdapter.OnItemClickListener listener = temPuzzleBannerAdapter.listener;
        if (listener != null) {
            int tabIndex = temPuzzleBannerAdapter.tabIndex;
            Fragment fragment = ((TemPuzzleClickHandler) listener).fragment;
            String[] freeTemplates = TemPuzzleFragment.freeTemplates;
            String[][] templateTitles = TemPuzzleFragment.templateTitles;
            if (!ClickUtils.isFastClick()) {
                // The tab is stored statically, and the title extra below reads it back from
                // there.
                TemPuzzleFragment.currentTab = tabIndex;
                String title = templateTitles[tabIndex][i];
                Arrays.toString(freeTemplates).contains(title);
                // For users who are not VIP, a template not found among freeTemplates gets false
                // stored under its title. The search runs on the joined array text, so a title
                // contained in any free entry also counts as free.
                if (!BitmapUtils.isVip() && !Arrays.toString(freeTemplates).contains(title)) {
                    PreferenceHelper.getInstance().put(title, false);
                }
                if (!App.adType.equals("none")) {
                    fragment.requireActivity();
                    String adType = App.adType;
                }
                Intent intent = new Intent(fragment.requireActivity(), TemPuzzleEditActivity.class);
                intent.putExtra("title", templateTitles[TemPuzzleFragment.currentTab][i]);
                fragment.startActivity(intent);
            }
        }
    }
}
