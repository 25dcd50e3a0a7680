package com.norrotia.imagepicker.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.util.PickerCheckBox;

import java.io.File;
import java.util.ArrayList;

import app.picker.ui.BackClickListener;
import app.picker.ui.PreviewAnimationEndListener;
import app.picker.ui.PreviewFadeUpdateListener;
import app.picker.ui.PreviewHideAnimatorListener;
import app.picker.ui.PreviewSelectListener;
import app.picker.ui.PreviewZoomUpdateListener;

/**
 * Pages through the photos PARAM_PATHS from PARAM_POSITION, and selects or unselects each, up to
 * PARAM_MAX_COUNT, starting from PARAM_SELECTED. With PARAM_RECT (the tapped thumbnail's bounds
 * on screen) the photo zooms in from there. The selection goes back as PARAM_SELECTED with
 * RESULT_OK.
 */
public class PickerPreviewActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public PickerCheckBox checkBox;
    /** The photo that zooms in from the thumbnail. */
    public ImageView zoomImage;
    /** Root; its black background fades with the zoom. */
    public FrameLayout previewLayout;
    public ArrayList<Uri> photoUris;
    /** Selected paths. */
    public ArrayList<String> selectedPaths;
    /** Maximum count. */
    public int maxCount;
    /** The pager has built the starting page, so zoomImage can go once the zoom ends. */
    public boolean startPageBuilt;
    /** The zoom-in runs. */
    public boolean zoomingIn;
    /** The closing animation runs. */
    public boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_preview);

        Intent intent = getIntent();
        photoUris = new ArrayList<>();
        ArrayList<String> paths = intent.getStringArrayListExtra("PARAM_PATHS");
        if (paths != null) {
            for (String path : paths) {
                photoUris.add(Uri.fromFile(new File(path)));
            }
        }
        ArrayList<String> selected = intent.getStringArrayListExtra("PARAM_SELECTED");
        selectedPaths = selected != null ? selected : new ArrayList<>();
        maxCount = intent.getIntExtra("PARAM_MAX_COUNT", 9);
        int position = intent.getIntExtra("PARAM_POSITION", 0);
        Rect from = intent.getParcelableExtra("PARAM_RECT");

        previewLayout = findViewById(R.id.fl_preview);
        viewPager = findViewById(R.id.view_pager);
        zoomImage = findViewById(R.id.iv_zoom);
        checkBox = findViewById(R.id.cb_select);
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        checkBox.setOnClickListener(new PreviewSelectListener(this));

        viewPager.setAdapter(new PreviewAdapter(this, position));
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        showSelection();
        setSelectionResult();

        if (from != null && position >= 0 && position < photoUris.size()) {
            zoomingIn = true;
            viewPager.setVisibility(View.INVISIBLE);
            zoomImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(photoUris.get(position)).into(zoomImage);
            previewLayout.post(new Runnable() {
                @Override
                public void run() {
                    zoomIn(from);
                }
            });
        } else {
            previewLayout.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Grows zoomImage from the thumbnail's bounds to the whole screen while the background darkens.
     */
    private void zoomIn(Rect from) {
        int[] location = new int[2];
        previewLayout.getLocationOnScreen(location);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("width", from.width(), previewLayout.getWidth()),
                PropertyValuesHolder.ofInt("height", from.height(), previewLayout.getHeight()),
                PropertyValuesHolder.ofInt("marginTop", from.top - location[1], 0),
                PropertyValuesHolder.ofInt("marginLeft", from.left - location[0], 0));
        animator.setDuration(250);
        animator.addUpdateListener(new PreviewZoomUpdateListener(this));
        animator.addListener(new PreviewAnimationEndListener(this));
        animator.start();
    }

    /**
     * Closes at once, unless the closing animation still runs (it calls this when done).
     */
    public void close() {
        if (closing) {
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Hands the current selection to the caller.
     */
    public void setSelectionResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("PARAM_SELECTED", selectedPaths);
        setResult(RESULT_OK, data);
    }

    /**
     * Shows whether the current photo is selected and how many are.
     */
    public void showSelection() {
        if (!photoUris.isEmpty()) {
            String path = photoUris.get(viewPager.getCurrentItem()).getPath();
            checkBox.setChecked(selectedPaths.contains(path), false);
        }
        TextView count = findViewById(R.id.tv_count);
        count.setText(getString(R.string.record_detail_page, selectedPaths.size(), maxCount));
    }

    /**
     * Fades and shrinks the pager with the background, then closes.
     */
    @Override
    public void onBackPressed() {
        if (zoomingIn || closing) {
            return;
        }
        closing = true;
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scale", 1f, 0.9f));
        animator.setDuration(200);
        animator.addUpdateListener(new PreviewFadeUpdateListener(this));
        animator.addListener(new PreviewHideAnimatorListener(this));
        animator.start();
    }

    /**
     * One page per photo, fitted to the screen.
     */
    public static class PreviewAdapter extends PagerAdapter {
        public final PickerPreviewActivity activity;
        public final int startPosition;

        public PreviewAdapter(PickerPreviewActivity activity, int startPosition) {
            this.activity = activity;
            this.startPosition = startPosition;
        }

        @Override
        public int getCount() {
            return activity.photoUris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(activity).load(activity.photoUris.get(position)).into(image);
            if (position == startPosition) {
                activity.startPageBuilt = true;
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Refreshes the check box and the count for the page turned to.
     */
    public static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public final PickerPreviewActivity activity;

        public PageChangeListener(PickerPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            activity.showSelection();
        }
    }
}
