/*
 * Draws a one-thumb horizontal slider and turns touches into values between minValue and maxValue.
 * The range is fixed at construction, and progress is the only value that changes: setProgress
 * sets it and reports isFromUser false, while a drag sets it through trackTo and reports true.
 * Drawing and touch map between value and x with the same track bounds, inset by the thumb radius
 * from the padding. A drag reports start, then any number of changes, then stop.
 */
package com.raldator.jigsawpuzzleassistant.view.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar with one thumb, drawn on a Canvas. Its range comes from the layout's
 * android:min and android:max (default 0 to 100). setProgress and dragging the thumb both report
 * the new value to the OnRangeChangedListener.
 */
public class RangeSeekBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Read once from the layout in the constructor; the bar has no setter for the range.
     */
    private final float minValue;
    private final float maxValue;
    private float progress;
    private OnRangeChangedListener listener;
    private final float thumbRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float min = 0f;
        float max = 100f;
        if (attrs != null) {
            min = attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
            max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        }
        minValue = min;
        // A max not above min would make the value span zero, and onDraw and trackTo divide by
        // that span. Such a bar gets a span of 1 instead, so min 5 and max 5 give 5 to 6.
        maxValue = max > min ? max : min + 1f;
        progress = minValue;
        // Sizes are in dp and scaled here, so on a density of 2 the thumb radius is 18 px.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 9f * density;
        trackPaint.setColor(0xFFDDDDDD);
        trackPaint.setStrokeWidth(3f * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF4998FE);
        progressPaint.setStrokeWidth(3f * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbBorderPaint.setColor(0xFF4998FE);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2f * density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to value (kept within the range) and tells the listener. */
    public void setProgress(float value) {
        // Clamped first, so 150 on a 0 to 100 bar stores and reports 100. The listener is told
        // even when the value has not changed.
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb's diameter plus vertical padding and 2 px; width takes what the
        // parent offers.
        int wanted = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        // Too narrow for a track: nothing is drawn, so the span is never zero or negative.
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // On a 0 to 100 bar with a track from x 10 to 210, progress 25 lands at 10 + 200 × 0.25 =
        // 60.
        float x = left + (right - left) * (progress - minValue) / (maxValue - minValue);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        // Inset by half the stroke, so the border's outer edge lies on thumbRadius.
        canvas.drawCircle(x, cy, thumbRadius - thumbBorderPaint.getStrokeWidth() / 2f, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent cannot take the gesture mid-drag; this is undone on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // The thumb jumps under the finger on down, so a single tap sets the value.
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only up applies its position; cancel ends tracking where the thumb already is.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackTo(event.getX());
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }

    /** Puts the thumb under x and reports the value if it changed. */
    private void trackTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        // Clamped to 0..1, so a finger past either end pins the value; x 260 on a 10 to 210 track
        // gives 1.
        float fraction = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        float value = minValue + fraction * (maxValue - minValue);
        // Repeated moves at the same x report nothing more.
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, true);
        }
    }
}
