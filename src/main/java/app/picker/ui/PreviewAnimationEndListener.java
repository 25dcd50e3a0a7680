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
        // g is hidden only when b_3 is set; c is always shown and r always reset.
        if (activity.b_3) {
            activity.g.setVisibility(View.GONE);
        }
        activity.c.setVisibility(View.VISIBLE);
        activity.r = false;
    }
}
