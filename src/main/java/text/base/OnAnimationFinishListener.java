/*
 * Callback that receives the TextView whose animation has finished.
 */
package text.base;

import android.widget.TextView;

/**
 * @Description 动画结束的回调类
 */
public interface OnAnimationFinishListener {
    void onFinish(TextView view);
}
