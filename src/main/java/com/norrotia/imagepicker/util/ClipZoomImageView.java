/*
 * Lets the user pinch and drag an image under a fixed centred square, then cuts out what lies
 * under it. One matrix holds the whole transform: reset() rebuilds it and the square on each
 * bitmap or size change, and onScale() and the drag in onTouchEvent() compose onto it. Each calls
 * keepCovered() before setImageMatrix(). clipBitmap() runs the square back through the inverted
 * matrix.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of the crop screen: pinch to zoom and drag to move it under a centred square, which
 * it always covers. clipBitmap() cuts the part under the square out of the bitmap.
 */
public class ClipZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /** The square the image is clipped to, in view coordinates. */
    public final RectF clipRect = new RectF();

    /**
     * Built only from scales and translations, so it never rotates or skews; currentScale() and
     * keepCovered() depend on that.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final int horizontalPadding;
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Reset to zero when a gesture ends, so the next gesture's first event re-anchors the drag.
     */
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix has no effect on drawing under any other scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /**
     * Places the square in the middle and scales the image to just cover it.
     */
    private void reset() {
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080 x 1800 view at density 3 has padding 60, so side = min(960, 1800) = 960
        // and the square is (60, 420, 1020, 1380).
        float side = Math.min(width - 2 * horizontalPadding, height);
        clipRect.set((width - side) / 2f, (height - side) / 2f, (width + side) / 2f, (height + side) / 2f);
        Drawable drawable = getDrawable();
        // The square is placed even without an image, so the overlay can still show it; only the
        // matrix waits for a sized drawable.
        if (drawable == null || side <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The larger ratio makes both edges reach the square: a 2000 x 1000 image with side 960
        // gives max(0.48, 0.96) = 0.96, or 1920 x 960.
        minScale = Math.max(side / dw, side / dh);
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(clipRect.centerX() - dw * minScale / 2f, clipRect.centerY() - dh * minScale / 2f);
        setImageMatrix(matrix);
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that it covers the square again.
     */
    private void keepCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Image bounds in view coordinates. Scale never drops below minScale, so the image is at
        // least as large as the square and one shift per axis fixes it. The matrix changes here
        // but callers must still apply it.
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        if (image.left > clipRect.left) {
            dx = clipRect.left - image.left;
        } else if (image.right < clipRect.right) {
            dx = clipRect.right - image.right;
        }
        if (image.top > clipRect.top) {
            dy = clipRect.top - image.top;
        } else if (image.bottom < clipRect.bottom) {
            dy = clipRect.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = currentScale();
        float factor = detector.getScaleFactor();
        // Between just covering the square and four times that.
        float target = Math.max(minScale, Math.min(minScale * 4, scale * factor));
        // Recomputed so postScale lands exactly on the clamped value: minScale 0.5, scale 1.9 and
        // factor 1.2 give 2.28, clamped to 2.0, so factor becomes about 1.053.
        factor = target / scale;
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        // Scaling about the fingers' focus can pull an edge inside the square.
        keepCovered();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, and the drag below runs during a pinch too, so
        // moving two fingers together pans while zooming.
        scaleDetector.onTouchEvent(event);
        // Drags follow the middle of all pointers; a change in their count starts over from there.
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastPointerCount = count;
            lastX = x;
            lastY = y;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepCovered();
                    setImageMatrix(matrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The part of the bitmap under the square, at the bitmap's own resolution; null before a
     * bitmap is set.
     */
    public Bitmap clipBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(clipRect);
        // The square in the drawable's own coordinates.
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        // Rounding can land a pixel past the bitmap, so each edge is clamped to its bounds.
        int right = Math.min(source.getWidth(), Math.round(area.right));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom));
        // createBitmap rejects a zero width or height, so each is kept at least 1.
        return Bitmap.createBitmap(source, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
