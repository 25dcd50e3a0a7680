package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.norrotia.imagepicker.util.PickerNestedScrollView;

import app.util.BitmapUtils;

public class ScrollListener implements PickerNestedScrollView.ScrollChangedListener {

    public final PhotoPickerActivity activity;

    public void onDrag(int scrollY) {
        // Past 152dp, the fade is linear over the rest of e's height. With height 552dp and
        // scrollY 352dp the ratio is 0.5, so c is 0.5, F is 0, and y and R_2 are 0.5.
        if (scrollY > BitmapUtils.dp2px(152f)) {

            activity.c.setAlpha(1 - (1f / (activity.e.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))));
            activity.F.setAlpha(1 - (1f / (activity.e.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) *2);
            activity.y.setAlpha((1f / (activity.e.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) );

            activity.R_2.setAlpha((1f / (activity.e.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) );
        } else if (scrollY >= activity.e.getHeight() - BitmapUtils.dp2px(152f)) {
            activity.F.setAlpha(0);
            activity.F.setVisibility(View.GONE);
        }  else {
            activity.c.setAlpha(1f);
            activity.F.setAlpha(1f);
            activity.F.setVisibility(View.VISIBLE);
            activity.y.setAlpha(0f);
            activity.R_2.setAlpha(0f);
        }

        // Fully faded views are removed. Otherwise they show only while s.getSelectedPaths() is non-empty.
        if (activity.c.getAlpha() == 0f) {
            activity.c.setVisibility(View.GONE);
        } else {
            activity.c.setVisibility(activity.s.getSelectedPaths().size() > 0 ? View.VISIBLE : View.GONE);
        }

        if (activity.R_2.getAlpha() == 0f) {
            activity.R_2.setVisibility(View.GONE);
        } else if (activity.g == 1) { // 单选不显示
            activity.R_2.setVisibility(View.GONE);
        } else {
            activity.R_2.setVisibility(activity.s.getSelectedPaths().size() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    public ScrollListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
