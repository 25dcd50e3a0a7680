/*
 * Ends the shutter flash sequence of a PhotoPickerActivity by swapping the flash view for the
 * capture panel and scheduling EnableClickRunnable. The Handler is built on the thread that
 * delivers the callback, so the delayed runnable runs on that thread's looper. The start and
 * repeat callbacks do nothing.
 */
package app.picker.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public class AnimationListener implements Animation.AnimationListener {

    public final PhotoPickerActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the animation ends, shutterFlash is swapped for capturePanel. shutterButton becomes clickable only 100 ms later,
        // through EnableClickRunnable.
        activity.shutterFlash.setVisibility(View.GONE);
        activity.capturePanel.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new EnableClickRunnable(this),100);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public AnimationListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
