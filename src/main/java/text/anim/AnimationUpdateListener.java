/*
 * Copies each animated value, cast to Float, into the target's progress. It then invalidates the
 * view so the next draw reads the new progress.
 */
package text.anim;

import android.animation.ValueAnimator;

/**
 * @Description 动画数值更新的监听类
 */
public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTextState target;

    public AnimationUpdateListener(final AnimatedTextState anim) {
        this.target = anim;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        target.progress = (Float) animation.getAnimatedValue();
        target.view.invalidate();
    }
}
