/*
 * Hosts a ClipZoomImageView that fills the layout and, once the child has drawn, dims everything
 * around the child's clipRect and frames that square. The square is computed by the child whenever
 * its size or bitmap changes. This class only reads it, relying on the child filling the layout so
 * both share one coordinate space.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop area: the zoomable image imageView, with the outside of its clip square dimmed and the square
 * framed in white.
 */
public class ClipImageLayout extends FrameLayout {

    public ClipZoomImageView imageView;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ClipZoomImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // An alpha of 0x99 is 153 of 255, so the outside is darkened to about 60 percent.
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        // One density-scaled pixel, that is 1 dp.
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the overlay lands on top of the image.
        super.dispatchDraw(canvas);
        RectF clip = imageView.clipRect;
        // Empty before the child's first layout, so nothing is dimmed then.
        if (clip.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Top and bottom strips span the full width and the side strips only span between them, so
        // no corner is painted twice and darkened.
        canvas.drawRect(0, 0, width, clip.top, dimPaint);
        canvas.drawRect(0, clip.bottom, width, height, dimPaint);
        canvas.drawRect(0, clip.top, clip.left, clip.bottom, dimPaint);
        canvas.drawRect(clip.right, clip.top, width, clip.bottom, dimPaint);
        canvas.drawRect(clip, framePaint);
    }
}
