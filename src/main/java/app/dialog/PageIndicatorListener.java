/*
 * Keeps the dot row under a ViewPager in step with the shown page. BitmapUtils.currentIndex serves
 * as the shared record of which dot is lit.
 */
package app.dialog;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.BitmapUtils;

public final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final LinearLayout indicator;

    @Override
    public void onPageSelected(int position) {
        // The old dot goes off before the new one goes on. Moving from page 1 to page 2 disables
        // dot 1, enables dot 2, then stores 2.
        indicator.getChildAt(BitmapUtils.currentIndex).setEnabled(false);        //取消上一个点
        indicator.getChildAt(position).setEnabled(true);        //选中的点
        BitmapUtils.currentIndex = position;
    }

    public PageIndicatorListener(LinearLayout layout) {
        indicator = layout;
    }

    @Override public void onPageScrollStateChanged(int state) {}
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
