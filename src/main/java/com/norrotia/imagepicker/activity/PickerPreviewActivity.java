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

    public ViewPager c;
    public PickerCheckBox d;
    /** The photo that zooms in from the thumbnail. */
    public ImageView g;
    /** Root; its black background fades with the zoom. */
    public FrameLayout h;
    public ArrayList<Uri> k;
    /** Selected paths. */
    public ArrayList<String> l;
    /** Maximum count. */
    public int m;
    /** The pager has built the starting page, so g can go once the zoom ends. */
    public boolean b_3;
    /** The zoom-in runs. */
    public boolean r;
    /** The closing animation runs. */
    public boolean s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_preview);

        Intent intent = getIntent();
        k = new ArrayList<>();
        ArrayList<String> paths = intent.getStringArrayListExtra("PARAM_PATHS");
        if (paths != null) {
            for (String path : paths) {
                k.add(Uri.fromFile(new File(path)));
            }
        }
        ArrayList<String> selected = intent.getStringArrayListExtra("PARAM_SELECTED");
        l = selected != null ? selected : new ArrayList<>();
        m = intent.getIntExtra("PARAM_MAX_COUNT", 9);
        int position = intent.getIntExtra("PARAM_POSITION", 0);
        Rect from = intent.getParcelableExtra("PARAM_RECT");

        h = findViewById(R.id.fl_preview);
        c = findViewById(R.id.view_pager);
        g = findViewById(R.id.iv_zoom);
        d = findViewById(R.id.cb_select);
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        d.setOnClickListener(new PreviewSelectListener(this));

        c.setAdapter(new PreviewAdapter(this, position));
        c.setCurrentItem(position, false);
        c.addOnPageChangeListener(new PageChangeListener(this));
        g();
        f();

        if (from != null && position >= 0 && position < k.size()) {
            r = true;
            c.setVisibility(View.INVISIBLE);
            g.setVisibility(View.VISIBLE);
            Glide.with(this).load(k.get(position)).into(g);
            h.post(new Runnable() {
                @Override
                public void run() {
                    zoomIn(from);
                }
            });
        } else {
            h.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Grows g from the thumbnail's bounds to the whole screen while the background darkens.
     */
    private void zoomIn(Rect from) {
        int[] location = new int[2];
        h.getLocationOnScreen(location);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("width", from.width(), h.getWidth()),
                PropertyValuesHolder.ofInt("height", from.height(), h.getHeight()),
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
    public void e() {
        if (s) {
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Hands the current selection to the caller.
     */
    public void f() {
        Intent data = new Intent();
        data.putStringArrayListExtra("PARAM_SELECTED", l);
        setResult(RESULT_OK, data);
    }

    /**
     * Shows whether the current photo is selected and how many are.
     */
    public void g() {
        if (!k.isEmpty()) {
            String path = k.get(c.getCurrentItem()).getPath();
            d.a(l.contains(path), false);
        }
        TextView count = findViewById(R.id.tv_count);
        count.setText(getString(R.string.record_detail_page, l.size(), m));
    }

    /**
     * Fades and shrinks the pager with the background, then closes.
     */
    @Override
    public void onBackPressed() {
        if (r || s) {
            return;
        }
        s = true;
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
            return activity.k.size();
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
            Glide.with(activity).load(activity.k.get(position)).into(image);
            if (position == startPosition) {
                activity.b_3 = true;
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
            activity.g();
        }
    }
}
