/*
 * Per-frame update for the preview close animation: it applies the animator's float "alpha" and
 * "scale" values to viewPager and fades previewLayout's black background out.
 */
package app.picker.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

import app.picker.util.ImageUtil;

public class PreviewFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PickerPreviewActivity activity;

    public PreviewFadeUpdateListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue("alpha");
        activity.viewPager.setAlpha(alpha);
        float scale = (float) animation.getAnimatedValue("scale");
        activity.viewPager.setScaleX(scale);
        activity.viewPager.setScaleY(scale);

        // Background alpha is 1 minus the animated fraction, so the background is opaque black at
        // 0, half black at 0.5 and transparent at 1.
        alpha = 1 - animation.getAnimatedFraction();
        activity.previewLayout.setBackgroundColor(ImageUtil.alphaColor(Color.BLACK, alpha));
    }

}
