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
        // g is hidden as soon as the animation starts, not when it ends.
        if (activity.g.getVisibility() == View.VISIBLE) {
            activity.g.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // s is cleared before e() runs, so e() sees it as false.
        activity.s = false;
        activity.e();
    }
}
