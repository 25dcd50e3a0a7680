/*
 * Animator listener for the preview screen. It keeps no reference to the activity passed in and
 * does nothing when an animation ends.
 */
package app.picker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

/**
 * Preview Animation Listener
 */
public class PreviewAnimatorListener extends AnimatorListenerAdapter {

    public PreviewAnimatorListener(PickerPreviewActivity activity) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
