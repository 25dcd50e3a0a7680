/*
 * When the animator ends, passes the target state's TextView to its OnAnimationFinishListener.
 * With no listener set, nothing happens.
 */
package text.anim;

import android.animation.Animator;

import text.base.TextListenerBase;

/**
 * @Description 动画结束的监听类
 */
public class AnimationEndListener extends TextListenerBase {
    public final AnimatedTextState target;

    public AnimationEndListener(final AnimatedTextState anim) {
        this.target = anim;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target.listener != null)
            target.listener.onFinish(target.view);
    }
}
