// Stand-in for uCrop (com.yalantis.ucrop), whose only served build (2.2.0) needs the old support library: only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

/**
 * The crop screen UCrop.start opens: a UCropView filling the screen and a confirm button. Confirm
 * writes the crop (JPEG, quality 90) to the output Uri and answers RESULT_OK with it; back
 * answers RESULT_CANCELED, and so does an image that cannot be loaded.
 */
public class UCropActivity extends Activity {

    private GestureCropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        UCropView cropView = new UCropView(this);
        root.addView(cropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button confirm = new Button(this);
        confirm.setText("\u2713");
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        buttonParams.setMargins(margin, margin, margin, margin);
        root.addView(confirm, buttonParams);
        setContentView(root);

        cropView.getOverlayView().setCircleDimmedLayer(intent.getBooleanExtra(UCrop.EXTRA_CIRCLE_DIMMED_LAYER, false));
        cropImageView = cropView.getCropImageView();
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        cropImageView.setTargetAspectRatio(x > 0 && y > 0 ? x / y : 0f);
        cropImageView.setMaxResultImageSize(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
            }

            @Override
            public void onLoadFailure(Exception e) {
                // In this stub an image that cannot be loaded answers RESULT_CANCELED with no
                // data, whereas uCrop's own UCropActivity answers its RESULT_ERROR code with the
                // exception attached.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
        if (input == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageUri(input, output);
        confirm.setOnClickListener(v -> {
            v.setEnabled(false);
            // Format and quality are fixed at JPEG and 90, which are uCrop's defaults, whereas
            // uCrop's activity reads them from the options passed to it.
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
                @Override
                public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                    // Only the output Uri goes back in this stub, whereas uCrop's result also
                    // carries the crop's aspect ratio, width, height and offsets.
                    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri));
                    finish();
                }

                @Override
                public void onCropFailure(Throwable t) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        });
    }
}
