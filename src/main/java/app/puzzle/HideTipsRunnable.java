package app.puzzle;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.fragment.RewardCountdownCallback;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

/**
 * Undoes the tips highlight: ll_tips animates back to normal scale, position and opacity, and the
 * ad-over-tips overlay is hidden.
 */
public class HideTipsRunnable implements Runnable {

    public final RewardCountdownCallback target;

    public HideTipsRunnable(RewardCountdownCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        // 消失的时候将 目标tip 还原
        TemPuzzleFragment fragment = target.animationListener.listener.fragment;
        // The reset runs only when a particle effect exists. It takes 100 ms with no delay.
        if (fragment.particleEffect != null && fragment.ll_tips != null) {
            fragment.ll_tips.animate().setDuration(100L).setStartDelay(0L).scaleX(1.0F).scaleY(1.0F).translationX(0.0F)
                    .translationY(0.0F).alpha(1.0F).start();
        }
        if (target.animationListener.listener.fragment.cl_show_ad_over_tips != null) {
            // INVISIBLE keeps the overlay's layout space, so views around it do not shift.
            target.animationListener.listener.fragment.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
            target.animationListener.listener.fragment.ll_tips.clearAnimation();
        }
    }
}
