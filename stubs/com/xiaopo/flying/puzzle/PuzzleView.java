// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws piece i centre-cropped into area i of its PuzzleLayout (inset by the piece padding, with
 * rounded corners). A tap selects the piece under the finger and tells the listener; the edit
 * calls (replace, rotate, mirror, flip) act on the selected piece.
 */
public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    /** When true, the selected piece is outlined with the selected line colour and line size. */
    public boolean showSelectedLine;
    /** The piece the edit calls act on; null when none is selected. */
    public PuzzlePiece selectedPiece;
    /** The piece under the finger since it went down; null outside a tap. */
    public PuzzlePiece downPiece;
    /** Where the finger went down. */
    public PointF downPoint;
    /** Runs the fade-in of replaced pictures. */
    public ValueAnimator fadeAnimator;
    /** Pieces whose new picture is fading in; the others draw fully opaque. */
    public final List<PuzzlePiece> fadingPieces = new ArrayList<>();

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true;
    private int animateDuration = 300;
    private float piecePadding;
    private float pieceRadian;
    private float lineSize = 4f;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private final RectF bounds = new RectF();
    private final Matrix drawMatrix = new Matrix();
    private final Path clipPath = new Path();
    private final int touchSlop;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /** Lines between areas are fixed in this stand-in; callers only ever turn moving off. */
    public void setCanMoveLine(boolean canMoveLine) {
    }

    /** Length in ms of the fade-in of a replaced picture. */
    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
    }

    public void setSelectedLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineSize(int size) {
        this.lineSize = size;
        invalidate();
    }

    /** Gap in px between each piece and the edges of its area. */
    public void setPiecePadding(float padding) {
        this.piecePadding = padding;
        invalidate();
    }

    /** Corner radius in px of every piece. */
    public void setPieceRadian(float radian) {
        this.pieceRadian = radian;
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    /** Puts the bitmap into the next empty area; ignored when every area holds a piece. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout != null && pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        pieces.add(new PuzzlePiece(bitmap, ""));
        invalidate();
    }

    /** Removes every piece and the selection. */
    public void clearPieces() {
        pieces.clear();
        fadingPieces.clear();
        selectedPiece = null;
        downPiece = null;
        invalidate();
    }

    /** Selects piece index without telling the listener. */
    public void setSelected(int index) {
        selectedPiece = index >= 0 && index < pieces.size() ? pieces.get(index) : null;
        invalidate();
    }

    /** Gives the selected piece a new picture (fading it in) and tag; rotation and mirroring start over. */
    public void replacePiece(Bitmap bitmap, String tag) {
        PuzzlePiece piece = selectedPiece;
        if (piece == null) {
            return;
        }
        piece.bitmap = bitmap;
        piece.pieceTag = tag;
        piece.transform.reset();
        fadeIn(piece);
        invalidate();
    }

    /** Turns the selected piece's picture by degrees (clockwise). */
    public void rotatePiece(float degrees) {
        if (selectedPiece != null) {
            selectedPiece.transform.postRotate(degrees);
            invalidate();
        }
    }

    /** Mirrors the selected piece's picture left to right. */
    public void mirrorPiece() {
        if (selectedPiece != null) {
            selectedPiece.transform.postScale(-1f, 1f);
            invalidate();
        }
    }

    /** Flips the selected piece's picture upside down. */
    public void flipPiece() {
        if (selectedPiece != null) {
            selectedPiece.transform.postScale(1f, -1f);
            invalidate();
        }
    }

    private void fadeIn(PuzzlePiece piece) {
        if (animateDuration <= 0) {
            return;
        }
        if (fadeAnimator != null) {
            // Ending the running fade also empties fadingPieces.
            fadeAnimator.cancel();
        }
        fadingPieces.add(piece);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(a -> invalidate());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fadeAnimator == animation) {
                    fadeAnimator = null;
                    fadingPieces.clear();
                    invalidate();
                }
            }
        });
        fadeAnimator = animator;
        animator.start();
    }

    /** Area of piece index in view pixels, inset by the padding; false if it has none. */
    private boolean pieceBounds(int index, RectF out) {
        if (puzzleLayout == null || index >= puzzleLayout.getAreaCount()) {
            return false;
        }
        puzzleLayout.getArea(index, getWidth(), getHeight(), out);
        out.inset(piecePadding, piecePadding);
        return out.width() > 0 && out.height() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece piece = pieces.get(i);
            if (piece.bitmap == null || !pieceBounds(i, area)) {
                continue;
            }
            int bw = piece.bitmap.getWidth();
            int bh = piece.bitmap.getHeight();
            // The turned picture's size decides the scale that just covers the area.
            drawMatrix.setTranslate(-bw / 2f, -bh / 2f);
            drawMatrix.postConcat(piece.transform);
            bounds.set(0, 0, bw, bh);
            drawMatrix.mapRect(bounds);
            float scale = Math.max(area.width() / bounds.width(), area.height() / bounds.height());
            drawMatrix.postScale(scale, scale);
            drawMatrix.postTranslate(area.centerX(), area.centerY());

            int alpha = 255;
            if (fadeAnimator != null && fadingPieces.contains(piece)) {
                alpha = (int) (255 * fadeAnimator.getAnimatedFraction());
            }
            bitmapPaint.setAlpha(alpha);
            canvas.save();
            clipPath.reset();
            clipPath.addRoundRect(area, pieceRadian, pieceRadian, Path.Direction.CW);
            canvas.clipPath(clipPath);
            canvas.drawBitmap(piece.bitmap, drawMatrix, bitmapPaint);
            canvas.restore();
        }
        if (showSelectedLine && selectedPiece != null && lineSize > 0
                && pieceBounds(pieces.indexOf(selectedPiece), area)) {
            linePaint.setStrokeWidth(lineSize);
            area.inset(lineSize / 2f, lineSize / 2f);
            canvas.drawRoundRect(area, pieceRadian, pieceRadian, linePaint);
        }
    }

    private int pieceAt(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            if (pieceBounds(i, area) && area.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int index = pieceAt(event.getX(), event.getY());
                downPiece = index >= 0 ? pieces.get(index) : null;
                downPoint = new PointF(event.getX(), event.getY());
                return downPiece != null;
            }
            case MotionEvent.ACTION_MOVE:
                // A finger that wanders off is a drag, not a tap.
                if (downPoint != null && Math.hypot(event.getX() - downPoint.x, event.getY() - downPoint.y) > touchSlop) {
                    downPiece = null;
                }
                return true;
            case MotionEvent.ACTION_UP: {
                int index = pieceAt(event.getX(), event.getY());
                if (downPiece != null && index >= 0 && pieces.get(index) == downPiece) {
                    selectedPiece = downPiece;
                    invalidate();
                    performClick();
                    if (onPieceSelectedListener != null) {
                        onPieceSelectedListener.onPieceSelected(selectedPiece, index);
                    }
                }
                downPiece = null;
                downPoint = null;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                downPiece = null;
                downPoint = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
