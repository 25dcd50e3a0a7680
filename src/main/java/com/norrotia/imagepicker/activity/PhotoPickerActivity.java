package com.norrotia.imagepicker.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.model.Album;
import com.norrotia.imagepicker.util.PickerNestedScrollView;
import com.norrotia.imagepicker.util.PickerRecycleView;

import app.ad.manager.AdManager;
import app.picker.adapter.PhotoAdapter;
import app.picker.album.AlbumController;
import app.picker.album.PhotoController;
import app.picker.ui.CameraBindRunnable;
import app.picker.ui.CameraInitRunnable;
import app.picker.ui.CameraToggleListener;
import app.picker.ui.CloseActivityClickListener;
import app.picker.ui.ConfirmClickListener;
import app.picker.ui.ConfirmPhotosClickListener;
import app.picker.ui.ConfirmSelectionClickListener;
import app.picker.ui.FlashToggleClickListener;
import app.picker.ui.GridClickListener;
import app.picker.ui.NotchHeightListener;
import app.picker.ui.ReturnToCameraClickListener;
import app.picker.ui.ScrollListener;
import app.picker.ui.SelectionChangeListener;
import app.picker.ui.SwitchCameraListener;
import app.picker.ui.TakePhotoClickListener;
import app.picker.ui.ToggleAlbumPanelClickListener;
import app.picker.ui.TouchListener;

/**
 * Picks photos from the device's images (grid below, album popup on the title) or takes them
 * with the camera above the grid. Opened with PARAM_MAX_COUNT (1: one tap picks, otherwise 2 up
 * to that many), PARAM_ROW_COUNT columns and PARAM_CUSTOM_PICK_TEXT_RES for the confirm text;
 * the chosen paths go to PickerHolder.listener.
 */
public class PhotoPickerActivity extends AppCompatActivity {

    /** Time of the last accepted shutter tap. */
    public static long T;

    /** Maximum count; 1 means single pick. */
    public int g;
    /** Path of the photo just taken. */
    public String Q;
    /** Y of the last touch-down on the title. */
    public float w;

    public PhotoController s;
    public AlbumController t;
    public PickerNestedScrollView e;
    /** Bottom confirm bar of the album view. */
    public View c;
    /** Camera entry bar on the panel. */
    public View F;
    /** Camera controls. */
    public View y;
    /** Confirm bar of the camera view (multi pick). */
    public View R_2;
    public TextView x;
    /** Album popup content and the popup. */
    public View o;
    public PopupWindow q;

    public PreviewView z;
    public ListenableFuture<ProcessCameraProvider> B;
    public ProcessCameraProvider C;
    public ImageCapture D;
    public Camera E;
    /** Grid lines over the preview. */
    public LinearLayout A;
    public ImageView H;
    public ImageView I;
    public ImageView L;
    /** Shown after a capture: the photo N with keep / retake. */
    public View M;
    public ImageView N;
    /** Shutter flash. */
    public View O;
    /** Shutter button. */
    public View P;

    /** The title's arrow while the popup is closed. */
    public Drawable titleArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);

        Intent intent = getIntent();
        g = intent.getIntExtra("PARAM_MAX_COUNT", 9);
        int rowCount = intent.getIntExtra("PARAM_ROW_COUNT", 4);
        int pickTextRes = intent.getIntExtra("PARAM_CUSTOM_PICK_TEXT_RES", R.string.general_send);

        e = findViewById(R.id.picker_scroll_view);
        x = findViewById(R.id.tv_title);
        c = findViewById(R.id.tv_confirm);
        R_2 = findViewById(R.id.tv_select_confirm);
        F = findViewById(R.id.ll_camera_entry);
        y = findViewById(R.id.cl_camera_controls);
        z = findViewById(R.id.preview_view);
        A = findViewById(R.id.ll_camera_grid);
        H = findViewById(R.id.iv_camera_grid);
        I = findViewById(R.id.iv_flash);
        L = findViewById(R.id.iv_switch_camera);
        M = findViewById(R.id.cl_capture);
        N = findViewById(R.id.iv_capture);
        O = findViewById(R.id.view_shutter_flash);
        P = findViewById(R.id.iv_take_photo);
        titleArrow = x.getCompoundDrawablesRelative()[2] != null
                ? x.getCompoundDrawablesRelative()[2] : x.getCompoundDrawables()[2];

        PhotoAdapter photoAdapter = new PhotoAdapter(this, g, rowCount);
        photoAdapter.selectChangeListener = new SelectionChangeListener(this);
        s = new PhotoController(photoAdapter);
        t = new AlbumController(this, new a(this));
        o = t.listView;

        PickerRecycleView grid = findViewById(R.id.recycler_view);
        grid.setLayoutManager(new GridLayoutManager(this, rowCount));
        grid.setAdapter(photoAdapter);
        e.setIScrollChanged(new ScrollListener(this));
        e.setPickerRecycleView(grid);
        e.setTv_title(x);
        // The grid fills the view below the title, so it scrolls by itself once the panel is
        // closed.
        e.addOnLayoutChangeListener(new GridHeightListener(this, grid));

        ((TextView) c).setText(pickTextRes);
        ((TextView) R_2).setText(pickTextRes);
        c.setOnClickListener(new ConfirmClickListener(this));
        R_2.setOnClickListener(new ConfirmPhotosClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new CloseActivityClickListener(this));
        findViewById(R.id.iv_open_camera).setOnClickListener(new GridClickListener(this));
        findViewById(R.id.iv_camera_back).setOnClickListener(new CameraToggleListener(this));
        // Clickable, so the title takes the whole gesture and TouchListener sees its release.
        x.setClickable(true);
        x.setOnTouchListener(new TouchListener(this));
        P.setOnClickListener(new TakePhotoClickListener(this));
        L.setOnClickListener(new SwitchCameraListener(this));
        I.setOnClickListener(new FlashToggleClickListener(this));
        H.setOnClickListener(new ToggleAlbumPanelClickListener(this));
        findViewById(R.id.iv_capture_ok).setOnClickListener(new ConfirmSelectionClickListener(this));
        findViewById(R.id.iv_capture_back).setOnClickListener(new ReturnToCameraClickListener(this));

        s.query(getContentResolver());
        t.setAlbums(s.albumCursor());
        d(this, t.albumAdapter.selectedAlbum);

        AdManager.instance.setNotchCallback(this, new NotchHeightListener(this));

        B = ProcessCameraProvider.getInstance(this);
        // The bind reads the preview's display, so the camera starts once the preview is attached.
        z.post(new Runnable() {
            @Override
            public void run() {
                B.addListener(new CameraInitRunnable(PhotoPickerActivity.this), ContextCompat.getMainExecutor(PhotoPickerActivity.this));
            }
        });
    }

    /**
     * The preview's selection replaces the grid's, in the order chosen there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            s.getSelectedPaths().clear();
            s.getSelectedPaths().addAll(data.getStringArrayListExtra("PARAM_SELECTED"));
            s.refresh(0);
        }
    }

    @Override
    protected void onDestroy() {
        if (q != null && q.isShowing()) {
            q.dismiss();
        }
        t.albumAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Closes the album popup and restores the title arrow; with an album, shows it in the title
     * and the grid.
     */
    public static void d(PhotoPickerActivity activity, Album album) {
        if (activity.q != null && activity.q.isShowing()) {
            activity.q.dismiss();
        }
        activity.x.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, activity.titleArrow, null);
        if (album != null) {
            activity.x.setText(album.name);
            activity.s.load(album);
        }
    }

    /**
     * Binds the preview and capture use cases to this activity with the chosen lens.
     */
    public void e(ProcessCameraProvider cameraProvider) {
        new CameraBindRunnable(this, cameraProvider).run();
    }

    /**
     * After a selection change: a single pick is delivered at once; otherwise the confirm bars
     * show while something is selected (R_2 only in multi pick).
     */
    public void g() {
        int size = s.getSelectedPaths().size();
        if (g == 1 && size > 0) {
            new ConfirmClickListener(this).onClick(c);
            return;
        }
        c.setVisibility(c.getAlpha() == 0f || size == 0 ? View.GONE : View.VISIBLE);
        R_2.setVisibility(R_2.getAlpha() == 0f || g == 1 || size == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Album popup callback: a chosen album becomes the title and fills the grid.
     */
    public static class a implements AlbumController.Callback {
        public final PhotoPickerActivity this$0;

        public a(PhotoPickerActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onSelect(Album album) {
            d(this$0, album);
        }
    }

    /**
     * Keeps the grid as tall as the scroll view minus the title.
     */
    public static class GridHeightListener implements View.OnLayoutChangeListener {
        public final PhotoPickerActivity activity;
        public final View grid;

        public GridHeightListener(PhotoPickerActivity activity, View grid) {
            this.activity = activity;
            this.grid = grid;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int height = Math.max(0, v.getHeight() - activity.x.getHeight());
            ViewGroup.LayoutParams params = grid.getLayoutParams();
            if (params.height != height) {
                params.height = height;
                grid.post(new Runnable() {
                    @Override
                    public void run() {
                        grid.setLayoutParams(params);
                    }
                });
            }
        }
    }
}
