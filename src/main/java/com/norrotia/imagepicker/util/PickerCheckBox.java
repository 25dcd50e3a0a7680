/*
 * Draws a round check box whose look depends only on isChecked. onDraw centres a circle in the
 * padded content box, filling it and adding a tick when checked, and strokes the ring on top in
 * both states. setChecked() stores the state, requests a redraw and can start a short pop-in scale
 * animation.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box of the preview: a white ring when unchecked, a blue disc with a white tick when
 * checked. The owner toggles it through setChecked(checked, animate); isChecked holds the state.
 */
public class PickerCheckBox extends View {

    /** Whether it is checked. */
    public boolean isChecked;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and rebuilt on each checked draw instead of allocating a path per frame.
     */
    private final Path tick = new Path();

    public PickerCheckBox(Context context) {
        this(context, null);
    }

    public PickerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF4998FE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
    }

    /**
     * Sets the state and redraws; with animate the box pops from a smaller size.
     */
    public void setChecked(boolean checked, boolean animate) {
        // Assigning the public field directly skips this redraw.
        isChecked = checked;
        invalidate();
        if (animate) {
            // Starts at 70 percent size and grows back to full over 150 ms about the view's pivot.
            setScaleX(0.7f);
            setScaleY(0.7f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke lies outside the path, so subtracting the stroke width keeps the ring
        // inside size: size 60 and stroke 6 give radius 27, reaching out to 30.
        float radius = (size - ringPaint.getStrokeWidth()) / 2f;
        if (isChecked) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            tick.reset();
            // Tick points are fractions of the radius, so the tick scales with the box.
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tick, tickPaint);
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
