/*
 * Mutable text state shared by the layout and animator listeners: the view, old and new text with
 * their paints, progress, offset, text size, finish listener and offset lists.
 */
package text.base;

import android.text.TextPaint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 存储了文本的状态类
 */
public abstract class TextState {
    public TextView view;
    public CharSequence text, newText;
    public float progress, offset;
    public float textSize;
    public OnAnimationFinishListener listener;
    public TextPaint paint;
    public TextPaint newPaint;
    public List<Float> startOffsets = new ArrayList<>();
    public List<Float> endOffsets = new ArrayList<>();
}
