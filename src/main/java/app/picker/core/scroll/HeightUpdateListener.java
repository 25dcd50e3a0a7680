package app.picker.core.scroll;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.norrotia.imagepicker.util.PickerNestedScrollView;

import app.picker.ui.ScrollListener;

/**
 * Applies each animated height to the panel and reports it to the scroll listener, so the bars
 * fade during the snap as they do while dragging.
 */
public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PickerNestedScrollView view;

    public HeightUpdateListener(PickerNestedScrollView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.panelLayout == null) {
            return;
        }
        int height = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = view.panelLayout.getLayoutParams();
        params.height = height;
        view.panelLayout.setLayoutParams(params);
        if (view.scrollChangedListener != null) {
            ((ScrollListener) view.scrollChangedListener).onDrag(height);
        }
    }
}
