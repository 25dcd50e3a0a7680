/*
 * Forwards each ViewPager2 page selection to RecordActivity.showPage with the selected position,
 * after the base callback has run.
 */
package app.puzzle.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

/**
 * ViewPager2 页面切换回调 —— 通知 RecordActivity 切换到对应页面。
 */
public class RecordPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final RecordActivity activity;

    public RecordPageChangeCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.showPage(position);
    }
}
