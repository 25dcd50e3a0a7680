// Stand-in for uCrop (com.yalantis.ucrop), whose only served build (2.2.0) needs the old support library: only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The crop rectangle is the largest one of the target aspect ratio centred in the view. The image
 * always covers it: it starts centred and just covering, one finger moves it and two fingers zoom
 * it (up to MAX_ZOOM times). cropAndSaveImage writes the part under the rectangle.
 */
public class GestureCropImageView extends TransformImageView {

    private static final float MAX_ZOOM = 10f;

    /** Set by UCropView; shown the crop rectangle. */
    OverlayView overlayView;
    private final RectF cropRect = new RectF();
    private final Matrix currentMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /** Width / height of the crop rectangle; 0 or less means the image's own ratio. */
    private float targetAspectRatio;
    private int maxResultWidth;
    private int maxResultHeight;
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        fitImage();
    }

    /** There is no rotate gesture in this stand-in; the image is never turned. */
    public void setRotateEnabled(boolean rotateEnabled) {
    }

    /** Caps the size of the written crop (UCropActivity's max result size); 0 means no cap. */
    public void setMaxResultImageSize(int width, int height) {
        this.maxResultWidth = width;
        this.maxResultHeight = height;
    }

    /** Moves and, if needed, enlarges the image so it covers the crop rectangle again. */
    public void setImageToWrapCropBounds() {
        Bitmap bitmap = getShownBitmap();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.mapRect(image);
        float grow = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
        if (grow > 1f) {
            currentMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            currentMatrix.mapRect(image);
        }
        float dx = 0f;
        float dy = 0f;
        if (image.left > cropRect.left) {
            dx = cropRect.left - image.left;
        } else if (image.right < cropRect.right) {
            dx = cropRect.right - image.right;
        }
        if (image.top > cropRect.top) {
            dy = cropRect.top - image.top;
        } else if (image.bottom < cropRect.bottom) {
            dy = cropRect.bottom - image.bottom;
        }
        // The image jumps into place at once, whereas uCrop's setImageToWrapCropBounds() animates
        // the move and scale by default.
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Recomputes the crop rectangle and centres the image so it just covers it. */
    private void fitImage() {
        Bitmap bitmap = getShownBitmap();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float ratio = targetAspectRatio;
        if (ratio <= 0) {
            ratio = bitmap != null ? (float) bitmap.getWidth() / bitmap.getHeight() : width / height;
        }
        float cropWidth = width;
        float cropHeight = width / ratio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * ratio;
        }
        float left = getPaddingLeft() + (width - cropWidth) / 2f;
        float top = getPaddingTop() + (height - cropHeight) / 2f;
        // In uCrop the OverlayView works out the crop rectangle from the aspect ratio and reports
        // it to this view, whereas this stub computes it here and pushes it to the overlay.
        cropRect.set(left, top, left + cropWidth, top + cropHeight);
        if (overlayView != null) {
            overlayView.setCropRect(cropRect);
        }
        if (bitmap == null) {
            return;
        }
        float scale = Math.max(cropWidth / bitmap.getWidth(), cropHeight / bitmap.getHeight());
        currentMatrix.setScale(scale, scale);
        currentMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(currentMatrix);
    }

    private void zoom(float factor, float focusX, float focusY) {
        Bitmap bitmap = getShownBitmap();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float minScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        float scale = currentScale();
        float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
        currentMatrix.postScale(target / scale, target / scale, focusX, focusY);
        setImageToWrapCropBounds();
        if (transformImageListener != null) {
            transformImageListener.onScale(currentScale());
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        currentMatrix.getValues(values);
        return Math.abs(values[Matrix.MSCALE_X]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getShownBitmap() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // This stub handles only a one-finger drag and a pinch, whereas uCrop's
        // GestureCropImageView can also rotate with two fingers and zoom on a double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Go on from a finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    currentMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageToWrapCropBounds();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Writes the part of the shown image under the crop rectangle to the output Uri given to
     * setImageUri, then tells the callback on the main thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        // This stub crops, scales, encodes and writes the image synchronously on the calling
        // thread and posts only the callback, whereas uCrop runs the crop in a background task.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Bitmap bitmap = getShownBitmap();
            if (bitmap == null || cropRect.isEmpty()) {
                throw new IllegalStateException("no image to crop");
            }
            if (outputUri == null) {
                throw new IllegalStateException("no output Uri");
            }
            Matrix inverse = new Matrix();
            currentMatrix.invert(inverse);
            RectF source = new RectF(cropRect);
            inverse.mapRect(source);
            int left = Math.max(0, Math.round(source.left));
            int top = Math.max(0, Math.round(source.top));
            int right = Math.min(bitmap.getWidth(), Math.round(source.right));
            int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
            if (right <= left || bottom <= top) {
                throw new IllegalStateException("empty crop");
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            if (maxResultWidth > 0 && maxResultHeight > 0
                    && (cropped.getWidth() > maxResultWidth || cropped.getHeight() > maxResultHeight)) {
                float s = Math.min((float) maxResultWidth / cropped.getWidth(), (float) maxResultHeight / cropped.getHeight());
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * s)),
                        Math.max(1, Math.round(cropped.getHeight() * s)), true);
            }
            try (OutputStream out = openOutput(outputUri)) {
                if (!cropped.compress(format, quality, out)) {
                    throw new IOException("cannot encode the crop");
                }
            }
            Uri result = outputUri;
            int width = cropped.getWidth();
            int height = cropped.getHeight();
            main.post(() -> callback.onBitmapCropped(result, left, top, width, height));
        } catch (Exception e) {
            main.post(() -> callback.onCropFailure(e));
        }
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot open " + uri);
        }
        return out;
    }
}
