package app.picker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

/**
 * Runs once the animation ends, and also after it is cancelled.
 */
public class PreviewAnimationEndListener extends AnimatorListenerAdapter {

    public final PickerPreviewActivity activity;

    public PreviewAnimationEndListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // zoomImage is hidden only when startPageBuilt is set; viewPager is always shown and zoomingIn always reset.
        if (activity.startPageBuilt) {
            activity.zoomImage.setVisibility(View.GONE);
        }
        activity.viewPager.setVisibility(View.VISIBLE);
        activity.zoomingIn = false;
    }
}
