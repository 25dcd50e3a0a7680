package app.puzzle;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.jigsawpuzzleassistant.R;
import com.plattysoft.leonids.ParticleSystem;

/**
 * Fires a one-shot burst of white particles from iv_tips, but only while the ad-over-tips overlay
 * exists.
 */
public class ShowTipsAnimationRunnable implements Runnable {

    public final TemPuzzleFragment fragment;

    public ShowTipsAnimationRunnable(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TemPuzzleFragment host = this.fragment;
        if (host.cl_show_ad_over_tips == null) return;

        // 粒子效果：130 个粒子，存活 450ms；以 iv_tips 的中心作为发射点，最后 200ms 渐隐
        new ParticleSystem(host.requireActivity(), 130, R.drawable.circle_white_2, 450L)
                .setSpeedModuleAndAngleRange(0.2F, 0.35F, 0, 360)
                .setScaleRange(0.8F, 1.3F)
                .setAcceleration(0.0001F, 90)
                .setRotationSpeedRange(90.0F, 180.0F)
                .setFadeOut(200L, new AccelerateInterpolator())
                .oneShot(fragment.iv_tips, 100, new LinearInterpolator());
    }
}
