/*
 * Drives the zoom frames of the preview. The animator must supply int values named width, height,
 * marginTop and marginLeft, and zoomImage must sit in a FrameLayout, or the casts throw on the
 * first frame.
 */
package app.picker.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

import app.picker.util.ImageUtil;

/**
 * Applies each animation frame to zoomImage's size and margins and darkens previewLayout's background towards black.
 */
public class PreviewZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PickerPreviewActivity activity;

    public PreviewZoomUpdateListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.zoomImage.getLayoutParams();
        params.width = (int) animation.getAnimatedValue("width");
        params.height = (int) animation.getAnimatedValue("height");
        params.topMargin = (int) animation.getAnimatedValue("marginTop");
        params.leftMargin = (int) animation.getAnimatedValue("marginLeft");
        // The params object is changed in place, so requestLayout is needed for the new size and
        // margins to take effect.
        activity.zoomImage.requestLayout();
        // Background alpha equals the fraction: transparent at 0, half black at 0.5 and opaque at
        // 1, the reverse of PreviewFadeUpdateListener.
        float alpha = animation.getAnimatedFraction();
        activity.previewLayout.setBackgroundColor(ImageUtil.alphaColor(Color.BLACK, alpha));
    }

}
