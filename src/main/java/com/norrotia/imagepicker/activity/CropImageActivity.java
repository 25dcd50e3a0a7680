package com.norrotia.imagepicker.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.util.ClipImageLayout;

import app.picker.ui.CropBitmapLoadTask;
import app.picker.ui.CropCloseClickListener;
import app.picker.ui.CropConfirmClickListener;

/**
 * Crops the image at param_origin_path to a square the user moves and zooms, and saves it as a
 * JPEG at param_path; RESULT_OK carries that path as crop_image.
 */
public class CropImageActivity extends AppCompatActivity {

    /** The clip view. */
    public ClipImageLayout clipLayout;
    /** Sample size the source was decoded with. */
    public int sampleSize = 1;
    /** Where the crop is saved. */
    public String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        Intent intent = getIntent();
        savePath = intent.getStringExtra("param_path");
        String originPath = intent.getStringExtra("param_origin_path");

        clipLayout = findViewById(R.id.clip_image_layout);
        findViewById(R.id.tv_crop_close).setOnClickListener(new CropCloseClickListener(this));
        findViewById(R.id.tv_crop_confirm).setOnClickListener(new CropConfirmClickListener(this));

        new CropBitmapLoadTask(this, originPath).execute();
    }
}
