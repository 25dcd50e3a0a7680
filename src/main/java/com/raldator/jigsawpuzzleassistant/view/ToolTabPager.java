package com.raldator.jigsawpuzzleassistant.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldator.jigsawpuzzleassistant.R;

/**
 * Builds the tool panels' tab row and the pager under it. Each page is a fragment of the hosting
 * activity, added into the pager (a generated id), so a fragment's views are in the activity's
 * tree by the time its initView runs.
 */
final class ToolTabPager {

    private ToolTabPager() {
    }

    /**
     * Fills tabRow with one label per title and returns the pager; the caller adds it where it
     * belongs. A tap on a label turns to its page, and the label of the shown page is dark.
     */
    static ViewPager build(LinearLayout tabRow, String[] titles, Fragment[] pages) {
        Context context = tabRow.getContext();
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        // Every page keeps its fragment alive, so the panels' fields stay usable off-page.
        pager.setOffscreenPageLimit(pages.length);

        TextView[] tabs = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setTextSize(14f);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(view -> pager.setCurrentItem(index));
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabs[i] = tab;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs, position);
            }
        });
        selectTab(tabs, 0);

        FragmentActivity activity = findActivity(context);
        if (activity != null) {
            pager.setAdapter(new PageAdapter(activity.getSupportFragmentManager(), pages));
        }
        return pager;
    }

    static void selectTab(TextView[] tabs, int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(tabs[i].getContext(),
                    i == position ? R.color.color_343c46_100 : R.color.color_9098a2_100));
        }
    }

    static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static final class PageAdapter extends FragmentPagerAdapter {
        final Fragment[] pages;

        PageAdapter(FragmentManager fragmentManager, Fragment[] pages) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }
}
