/*
 * Shows a screen whose only content is the activity_task layout, inflated when the activity is
 * created.
 */
package com.norrotia.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotia.imagepicker.R;

public class TaskActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
    }

}
