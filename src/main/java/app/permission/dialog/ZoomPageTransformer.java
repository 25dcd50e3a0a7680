/*
 * Shrinks and fades ViewPager pages as they move away from the center.
 */
package app.permission.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    public ViewPager viewPager;
    @Override public void transformPage(View view, float position) {
        if (viewPager == null) {
            // The pager is taken from the first page's parent and cached.
            viewPager = (ViewPager) view.getParent();
        }

        /**
         * 设置缩放比例
         */
        float offset = 1 - 0.19999999f * Math.abs(position);

        int horMargin = view.getLeft() - viewPager.getScrollX();
        // This is the page center's distance from the pager center, scaled by 0.05. In a 1000 px
        // pager, an 800 px page at horMargin 900 gives (500 − 900 − 400) × 0.05 = −40, so scale is
        // 0.96.
        float vmadd = viewPager.getMeasuredWidth() / 2 - horMargin - view.getMeasuredWidth() / 2;
        vmadd *= 0.05f;
        float scale = 1 - Math.abs(vmadd / viewPager.getMeasuredWidth());
        if (scale > 0) {
            view.setScaleX(scale);
            // Width follows that pixel distance, while height follows position: at position 1,
            // height is about 0.8.
            view.setScaleY(offset);
        }

        // Opacity drops 0.7 per page of distance, so position 1 gives 0.3.
        view.setAlpha(1 - Math.abs(position) * 0.7f);
    }
}
