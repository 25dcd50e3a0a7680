/*
 * Adds animation state to TextState: a ValueAnimator, its duration, text size bounds that default
 * to 20 and 400, and a list of listener references.
 */
package text.anim;

import android.animation.ValueAnimator;

import text.base.AnimationListenerRef;
import text.base.TextState;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 实现了动画效果
 */
public class AnimatedTextState extends TextState {
    public ValueAnimator animator;
    public long duration;
    public float minSize = 20f;
    public float maxSize = 400f;

    public List<AnimationListenerRef> listeners = new ArrayList<>();
}
