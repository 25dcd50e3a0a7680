/*
 * Drives the crossfade between the photo grid controls and the camera controls of a
 * PhotoPickerActivity as its scroll view is dragged. Each drag position sets alphas for
 * confirmBar, cameraEntry, cameraControls and cameraConfirmBar. Each bar's visibility then follows
 * from its alpha, the selected paths and maxCount.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.norrotia.imagepicker.util.PickerNestedScrollView;

import app.util.BitmapUtils;

public class ScrollListener implements PickerNestedScrollView.ScrollChangedListener {

    public final PhotoPickerActivity activity;

    public void onDrag(int scrollY) {
        // Past 152dp, the fade is linear over the rest of scrollView's height. With height 552dp and
        // scrollY 352dp the ratio is 0.5, so confirmBar is 0.5, cameraEntry is 0, and cameraControls and cameraConfirmBar are 0.5.
        if (scrollY > BitmapUtils.dp2px(152f)) {

            // The ratio is (scrollY − 152dp) / (height − 152dp). confirmBar takes 1 minus the
            // ratio and the camera bars take the ratio itself, so in this branch the two groups
            // always add up to full opacity.
            activity.confirmBar.setAlpha(1 - (1f / (activity.scrollView.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))));
            // Doubling the ratio makes cameraEntry reach 0 halfway through the range, before the
            // other views finish fading.
            activity.cameraEntry.setAlpha(1 - (1f / (activity.scrollView.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) *2);
            activity.cameraControls.setAlpha((1f / (activity.scrollView.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) );

            activity.cameraConfirmBar.setAlpha((1f / (activity.scrollView.getHeight() - BitmapUtils.dp2px(152f)) * (scrollY - BitmapUtils.dp2px(152f))) );
        } else if (scrollY >= activity.scrollView.getHeight() - BitmapUtils.dp2px(152f)) {
            activity.cameraEntry.setAlpha(0);
            activity.cameraEntry.setVisibility(View.GONE);
        }  else {
            // At or below 152dp the grid state is restored: picker controls opaque and shown,
            // camera controls transparent.
            activity.confirmBar.setAlpha(1f);
            activity.cameraEntry.setAlpha(1f);
            activity.cameraEntry.setVisibility(View.VISIBLE);
            activity.cameraControls.setAlpha(0f);
            activity.cameraConfirmBar.setAlpha(0f);
        }

        // Fully faded views are removed. Otherwise they show only while photoController.getSelectedPaths() is non-empty.
        if (activity.confirmBar.getAlpha() == 0f) {
            activity.confirmBar.setVisibility(View.GONE);
        } else {
            activity.confirmBar.setVisibility(activity.photoController.getSelectedPaths().size() > 0 ? View.VISIBLE : View.GONE);
        }

        // Alpha 0 hides the bar outright. A nonzero alpha shows it only when at least one path is
        // selected and the single-selection case below does not apply.
        if (activity.cameraConfirmBar.getAlpha() == 0f) {
            activity.cameraConfirmBar.setVisibility(View.GONE);
        } else if (activity.maxCount == 1) { // 单选不显示
            activity.cameraConfirmBar.setVisibility(View.GONE);
        } else {
            activity.cameraConfirmBar.setVisibility(activity.photoController.getSelectedPaths().size() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    public ScrollListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
