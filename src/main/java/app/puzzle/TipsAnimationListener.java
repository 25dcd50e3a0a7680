/*
 * Shatters the tips panel into particles once a tips animation ends, after a 500 ms pause. Only
 * onAnimationEnd acts; the other three callbacks are empty. The effect runs only when the
 * ad-over-tips container is visible, the fragment has a particle effect and the tips layout has a
 * width.
 */
package app.puzzle;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.fadai.particlesmasher.SmashAnimator;

public class TipsAnimationListener implements Animator.AnimatorListener {
    public final TemPuzzleFragment fragment;

    public TipsAnimationListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Handler() with no looper argument posts to the looper of the thread that calls
        // onAnimationEnd, so run() executes on that thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = fragment.cl_show_ad_over_tips;
                // Each check is repeated inside the delayed run, because the views or the effect
                // may have changed during the 500 ms wait.
                if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
                    if (fragment.particleEffect != null) {
                        LinearLayout layout = fragment.ll_tips;
                        // A width of 0 means the layout has not been measured or has collapsed, so
                        // there is nothing to smash and the effect is skipped.
                        if (layout != null && layout.getWidth() > 0) {
                            // Shatters ll_tips: the view shrinks and fades after 150 ms while the
                            // particles fly for 1000 ms.
                            fragment.particleEffect.with(fragment.ll_tips)
                                    .setStyle(SmashAnimator.STYLE_EXPLOSION)
                                    .setHorizontalMultiple(1.3f)
                                    .setVerticalMultiple(6.0f)
                                    .setDuration(1000L)
                                    .setStartDelay(150L)
                                    .addAnimatorListener(new SmashAnimator.OnAnimatorListener() {
                                    })
                                    .start();
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
