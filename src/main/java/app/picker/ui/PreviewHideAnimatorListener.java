package app.picker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

public class PreviewHideAnimatorListener extends AnimatorListenerAdapter {

    public final PickerPreviewActivity activity;

    public PreviewHideAnimatorListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // zoomImage is hidden as soon as the animation starts, not when it ends.
        if (activity.zoomImage.getVisibility() == View.VISIBLE) {
            activity.zoomImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // closing is cleared before close() runs, so close() sees it as false.
        activity.closing = false;
        activity.close();
    }
}
