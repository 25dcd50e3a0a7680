package com.raldator.jigsawpuzzleassistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.BitmapUtils;

/**
 * Shows over the crop area how the cut will come out: cropWidth columns by cropHeight rows, the
 * white gaps between the pieces, each piece's border and, for a round cut, its rounded corners.
 * The crop area is the largest rect of the given ratio centred in the view's padded bounds.
 */
public class CropFrameView extends View {
    /**
     * Columns and rows of the grid.
     */
    public int cropWidth = 3;
    public int cropHeight = 3;

    private float ratio = 1.0f;
    private int borderColor = Color.WHITE;
    /**
     * Percent of a piece's width, as the cut uses it.
     */
    private int borderWidth;
    private boolean round;

    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final RectF cell = new RectF();
    private final Path corners = new Path();

    public CropFrameView(Context context) {
        this(context, null);
    }

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(Color.WHITE);
        gapPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    /**
     * Redraws with the values set so far.
     */
    public void update() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || ratio <= 0 || cropWidth <= 0 || cropHeight <= 0) {
            return;
        }
        float frameWidth = width;
        float frameHeight = width / ratio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        float left = getPaddingLeft() + (width - frameWidth) / 2f;
        float top = getPaddingTop() + (height - frameHeight) / 2f;
        cropRect.set(left, top, left + frameWidth, top + frameHeight);

        // The saved picture puts 4dp (scaled from the screen width) of white between pieces.
        float gap = (float) BitmapUtils.dp2px(4f) / BitmapUtils.getScreenWidth() * frameWidth;
        float cellWidth = (frameWidth - gap * (cropWidth - 1)) / cropWidth;
        float cellHeight = (frameHeight - gap * (cropHeight - 1)) / cropHeight;
        float radius = frameWidth / 30f;
        // A piece shows half the percent: the cut halves it for a round piece (a whole number),
        // and strokes a square piece on its edge, so half of that stroke falls inside it.
        float borderPercent = round ? borderWidth / 2 : borderWidth / 2f;
        float stroke = borderPercent / 100f * cellWidth;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(stroke);

        for (int column = 1; column < cropWidth; column++) {
            float x = left + column * cellWidth + (column - 1) * gap;
            canvas.drawRect(x, top, x + gap, cropRect.bottom, gapPaint);
        }
        for (int row = 1; row < cropHeight; row++) {
            float y = top + row * cellHeight + (row - 1) * gap;
            canvas.drawRect(left, y, cropRect.right, y + gap, gapPaint);
        }
        for (int row = 0; row < cropHeight; row++) {
            for (int column = 0; column < cropWidth; column++) {
                float cellLeft = left + column * (cellWidth + gap);
                float cellTop = top + row * (cellHeight + gap);
                cell.set(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight);
                if (round) {
                    // White outside the rounded piece, as the cut leaves it.
                    corners.reset();
                    corners.setFillType(Path.FillType.EVEN_ODD);
                    corners.addRect(cell, Path.Direction.CW);
                    corners.addRoundRect(cell, radius, radius, Path.Direction.CW);
                    canvas.drawPath(corners, gapPaint);
                }
                if (borderWidth != 0) {
                    cell.inset(stroke / 2f, stroke / 2f);
                    if (round) {
                        canvas.drawRoundRect(cell, radius, radius, borderPaint);
                    } else {
                        canvas.drawRect(cell, borderPaint);
                    }
                }
            }
        }
    }
}
