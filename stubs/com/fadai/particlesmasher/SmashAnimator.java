// Stand-in for the ParticleSmasher library, which no registry serves: only the members this app calls.
package com.fadai.particlesmasher;

import android.view.View;

/**
 * One smash of one view: after the start delay the view shrinks to nothing and fades out; the
 * listener hears the start and, after the whole duration, the end. Style and the horizontal and
 * vertical multiples shape the real library's particle cloud, which this stand-in does not draw.
 */
public class SmashAnimator {
    public static final int STYLE_EXPLOSION = 1;

    private static final long VIEW_HIDE_DURATION = 260L;

    private final View view;
    private int style = STYLE_EXPLOSION;
    private float horizontalMultiple = 3f;
    private float verticalMultiple = 6f;
    private long duration = 1500L;
    private long startDelay = 150L;
    private OnAnimatorListener listener;

    SmashAnimator(View view) {
        this.view = view;
    }

    public SmashAnimator setStyle(int style) {
        this.style = style;
        return this;
    }

    public SmashAnimator setHorizontalMultiple(float horizontalMultiple) {
        this.horizontalMultiple = horizontalMultiple;
        return this;
    }

    public SmashAnimator setVerticalMultiple(float verticalMultiple) {
        this.verticalMultiple = verticalMultiple;
        return this;
    }

    public SmashAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SmashAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onAnimatorStart();
        }
        view.animate().setDuration(Math.min(VIEW_HIDE_DURATION, duration)).setStartDelay(startDelay)
                .scaleX(0f).scaleY(0f).alpha(0f).start();
        view.postDelayed(() -> {
            if (listener != null) {
                listener.onAnimatorEnd();
            }
        }, startDelay + duration);
    }

    public abstract static class OnAnimatorListener {
        public void onAnimatorStart() {
        }

        public void onAnimatorEnd() {
        }
    }
}
