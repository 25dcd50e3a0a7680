package com.norrotia.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotia.imagepicker.R;

import app.picker.ui.CaptureCancelClickListener;
import app.picker.ui.CaptureOkClickListener;
import app.picker.ui.CaptureRetakeClickListener;

/**
 * Asks whether to keep a photo just taken: keep answers RESULT_OK, cancel RESULT_CANCELED and
 * retake 5, each with no data.
 */
public class CaptureConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_confirm);

        findViewById(R.id.tv_capture_ok).setOnClickListener(new CaptureOkClickListener(this));
        findViewById(R.id.tv_capture_cancel).setOnClickListener(new CaptureCancelClickListener(this));
        findViewById(R.id.tv_capture_retake).setOnClickListener(new CaptureRetakeClickListener(this));
    }
}
