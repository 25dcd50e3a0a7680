package app.puzzle;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.jigsawpuzzleassistant.R;

import f.s.a.g.a;

public class ShowTipsAnimationRunnable implements Runnable {

    public final TemPuzzleFragment fragment;

    public ShowTipsAnimationRunnable(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TemPuzzleFragment host = this.fragment;
        // Nothing runs if the overlay is missing.
        if (host.cl_show_ad_over_tips == null) return;

        // 粒子效果：130 个粒子，存活 450ms
        f.s.a.f_2 particles = new f.s.a.f_2(host.requireActivity(), 130, R.drawable.circle_white_2, 450L);
        // Only the first modifier's two bounds are multiplied by scale. For example, scale 2 gives
        // 0.4 and 0.7.
        float scale = particles.n;
        particles.l.add(new f.s.a.g.e_2(0.2F * scale, 0.35F * scale, 0, 360));
        particles.l.add(new f.s.a.g.d_2(0.8F, 1.3F));
        particles.l.add(new a(0.0001F, 0.0001F, 90, 90));
        particles.l.add(new f.s.a.g.c_2(90.0F, 180.0F));
        AccelerateInterpolator fadeInterpolator = new AccelerateInterpolator();
        // The fade covers the last 200ms of timeToLive. For example, 450 gives a fade from 250 to
        // 450.
        long timeToLive = particles.g;
        // 最后 200ms 渐隐
        particles.k.add(new f.s.a.h.a(255, 0, timeToLive - 200L, timeToLive, fadeInterpolator));
        View emitter = fragment.iv_tips;
        LinearInterpolator interpolator = new LinearInterpolator();
        // Window coordinates of iv_tips. Width and height read 0 until the view is laid out.
        int[] location = new int[2];
        emitter.getLocationInWindow(location);

        // 以 iv_tips 的中心作为发射范围
        int gravity = Gravity.CENTER;
        // Edge flags set both values to one point. Only the uncentered fallback spans from the
        // left edge to the right edge.
        if (particles.e(gravity, Gravity.LEFT)) {
            particles.p = location[0] - particles.o[0];
            particles.q = particles.p;
        } else if (particles.e(gravity, Gravity.RIGHT)) {
            particles.p = location[0] + emitter.getWidth() - particles.o[0];
            particles.q = particles.p;
        } else if (!particles.e(gravity, Gravity.CENTER_HORIZONTAL)) {
            particles.p = location[0] - particles.o[0];
            particles.q = location[0] + emitter.getWidth() - particles.o[0];
        } else {
            // Integer halving: x 100 and width 61 give 130 minus o[0].
            particles.p = location[0] + emitter.getWidth() / 2 - particles.o[0];
            particles.q = particles.p;
        }
        if (particles.e(gravity, Gravity.TOP)) {
            particles.r = location[1] - particles.o[1];
            particles.s = particles.r;
        } else if (particles.e(gravity, Gravity.BOTTOM)) {
            particles.r = location[1] + emitter.getHeight() - particles.o[1];
            particles.s = particles.r;
        } else if (!particles.e(gravity, Gravity.CENTER_VERTICAL)) {
            particles.r = location[1] - particles.o[1];
            particles.s = location[1] + emitter.getHeight() - particles.o[1];
        } else {
            particles.r = location[1] + emitter.getHeight() / 2 - particles.o[1];
            particles.s = particles.r;
        }
        particles.i = 0;
        particles.j = particles.g;
        // At most 100 calls, or b if that is lower. Each call passes 0.
        for (int count = 0; count < 100 && count < particles.b; count++) {
            particles.c(0L);
        }
        f.s.a.c_2 particleView = new f.s.a.c_2(particles.a.getContext());
        particles.d = particleView;
        particles.a.addView(particleView);
        particles.d.a = particles.f_4;
        long duration = particles.g;
        // Runs linearly from 0 to the duration over the same duration, so the value equals elapsed
        // ms; at 200ms it reads 200.
        particles.m = ValueAnimator.ofInt(0, (int) duration);
        particles.m.setDuration(duration);
        particles.m.addUpdateListener(new f.s.a.d_2(particles));
        particles.m.addListener(new f.s.a.e_2(particles));
        particles.m.setInterpolator(interpolator);
        particles.m.start();
    }
}
