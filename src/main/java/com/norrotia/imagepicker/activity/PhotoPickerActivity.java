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

import app.notch.screen.NotchManager;
import app.picker.adapter.PhotoAdapter;
import app.picker.album.AlbumController;
import app.picker.album.PhotoController;
import app.picker.ui.CameraBindRunnable;
import app.picker.ui.CameraInitRunnable;
import app.picker.ui.CameraBackClickListener;
import app.picker.ui.CloseActivityClickListener;
import app.picker.ui.ConfirmClickListener;
import app.picker.ui.ConfirmPhotosClickListener;
import app.picker.ui.ConfirmSelectionClickListener;
import app.picker.ui.FlashToggleClickListener;
import app.picker.ui.OpenCameraClickListener;
import app.picker.ui.NotchHeightListener;
import app.picker.ui.ReturnToCameraClickListener;
import app.picker.ui.ScrollListener;
import app.picker.ui.SelectionChangeListener;
import app.picker.ui.SwitchCameraListener;
import app.picker.ui.TakePhotoClickListener;
import app.picker.ui.ToggleGridLinesClickListener;
import app.picker.ui.TouchListener;

/**
 * Picks photos from the device's images (grid below, album popup on the title) or takes them
 * with the camera above the grid. Opened with PARAM_MAX_COUNT (1: one tap picks, otherwise 2 up
 * to that many), PARAM_ROW_COUNT columns and PARAM_CUSTOM_PICK_TEXT_RES for the confirm text;
 * the chosen paths go to PickerHolder.listener.
 */
public class PhotoPickerActivity extends AppCompatActivity {

    /** Time of the last accepted shutter tap. */
    public static long lastShutterTime;

    /** Maximum count; 1 means single pick. */
    public int maxCount;
    /** Path of the photo just taken. */
    public String takenPhotoPath;
    /** Y of the last touch-down on the title. */
    public float titleDownY;

    public PhotoController photoController;
    public AlbumController albumController;
    public PickerNestedScrollView scrollView;
    /** Bottom confirm bar of the album view. */
    public View confirmBar;
    /** Camera entry bar on the panel. */
    public View cameraEntry;
    /** Camera controls. */
    public View cameraControls;
    /** Confirm bar of the camera view (multi pick). */
    public View cameraConfirmBar;
    public TextView titleView;
    /** Album popup content and the popup. */
    public View albumListView;
    public PopupWindow albumPopup;

    public PreviewView previewView;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public Camera camera;
    /** Grid lines over the preview. */
    public LinearLayout gridLines;
    public ImageView gridLinesButton;
    public ImageView flashButton;
    public ImageView switchCameraButton;
    /** Shown after a capture: the photo capturedImage with keep / retake. */
    public View capturePanel;
    public ImageView capturedImage;
    /** Shutter flash. */
    public View shutterFlash;
    /** Shutter button. */
    public View shutterButton;

    /** The title's arrow while the popup is closed. */
    public Drawable titleArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);

        Intent intent = getIntent();
        maxCount = intent.getIntExtra("PARAM_MAX_COUNT", 9);
        int rowCount = intent.getIntExtra("PARAM_ROW_COUNT", 4);
        int pickTextRes = intent.getIntExtra("PARAM_CUSTOM_PICK_TEXT_RES", R.string.general_send);

        scrollView = findViewById(R.id.picker_scroll_view);
        titleView = findViewById(R.id.tv_title);
        confirmBar = findViewById(R.id.tv_confirm);
        cameraConfirmBar = findViewById(R.id.tv_select_confirm);
        cameraEntry = findViewById(R.id.ll_camera_entry);
        cameraControls = findViewById(R.id.cl_camera_controls);
        previewView = findViewById(R.id.preview_view);
        gridLines = findViewById(R.id.ll_camera_grid);
        gridLinesButton = findViewById(R.id.iv_camera_grid);
        flashButton = findViewById(R.id.iv_flash);
        switchCameraButton = findViewById(R.id.iv_switch_camera);
        capturePanel = findViewById(R.id.cl_capture);
        capturedImage = findViewById(R.id.iv_capture);
        shutterFlash = findViewById(R.id.view_shutter_flash);
        shutterButton = findViewById(R.id.iv_take_photo);
        titleArrow = titleView.getCompoundDrawablesRelative()[2] != null
                ? titleView.getCompoundDrawablesRelative()[2] : titleView.getCompoundDrawables()[2];

        PhotoAdapter photoAdapter = new PhotoAdapter(this, maxCount, rowCount);
        photoAdapter.selectChangeListener = new SelectionChangeListener(this);
        photoController = new PhotoController(photoAdapter);
        albumController = new AlbumController(this, new AlbumSelectCallback(this));
        albumListView = albumController.listView;

        PickerRecycleView grid = findViewById(R.id.recycler_view);
        grid.setLayoutManager(new GridLayoutManager(this, rowCount));
        grid.setAdapter(photoAdapter);
        scrollView.setScrollChangedListener(new ScrollListener(this));
        scrollView.setPickerRecycleView(grid);
        scrollView.setTitleView(titleView);
        // The grid fills the view below the title, so it scrolls by itself once the panel is
        // closed.
        scrollView.addOnLayoutChangeListener(new GridHeightListener(this, grid));

        ((TextView) confirmBar).setText(pickTextRes);
        ((TextView) cameraConfirmBar).setText(pickTextRes);
        confirmBar.setOnClickListener(new ConfirmClickListener(this));
        cameraConfirmBar.setOnClickListener(new ConfirmPhotosClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new CloseActivityClickListener(this));
        findViewById(R.id.iv_open_camera).setOnClickListener(new OpenCameraClickListener(this));
        findViewById(R.id.iv_camera_back).setOnClickListener(new CameraBackClickListener(this));
        // Clickable, so the title takes the whole gesture and TouchListener sees its release.
        titleView.setClickable(true);
        titleView.setOnTouchListener(new TouchListener(this));
        shutterButton.setOnClickListener(new TakePhotoClickListener(this));
        switchCameraButton.setOnClickListener(new SwitchCameraListener(this));
        flashButton.setOnClickListener(new FlashToggleClickListener(this));
        gridLinesButton.setOnClickListener(new ToggleGridLinesClickListener(this));
        findViewById(R.id.iv_capture_ok).setOnClickListener(new ConfirmSelectionClickListener(this));
        findViewById(R.id.iv_capture_back).setOnClickListener(new ReturnToCameraClickListener(this));

        photoController.query(getContentResolver());
        albumController.setAlbums(photoController.albumCursor());
        closeAlbumPopup(this, albumController.albumAdapter.selectedAlbum);

        NotchManager.instance.setNotchCallback(this, new NotchHeightListener(this));

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The bind reads the preview's display, so the camera starts once the preview is attached.
        previewView.post(new Runnable() {
            @Override
            public void run() {
                cameraProviderFuture.addListener(new CameraInitRunnable(PhotoPickerActivity.this), ContextCompat.getMainExecutor(PhotoPickerActivity.this));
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
            photoController.getSelectedPaths().clear();
            photoController.getSelectedPaths().addAll(data.getStringArrayListExtra("PARAM_SELECTED"));
            photoController.refresh(0);
        }
    }

    @Override
    protected void onDestroy() {
        if (albumPopup != null && albumPopup.isShowing()) {
            albumPopup.dismiss();
        }
        albumController.albumAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Closes the album popup and restores the title arrow; with an album, shows it in the title
     * and the grid.
     */
    public static void closeAlbumPopup(PhotoPickerActivity activity, Album album) {
        if (activity.albumPopup != null && activity.albumPopup.isShowing()) {
            activity.albumPopup.dismiss();
        }
        activity.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, activity.titleArrow, null);
        if (album != null) {
            activity.titleView.setText(album.name);
            activity.photoController.load(album);
        }
    }

    /**
     * Binds the preview and capture use cases to this activity with the chosen lens.
     */
    public void bindCamera(ProcessCameraProvider cameraProvider) {
        new CameraBindRunnable(this, cameraProvider).run();
    }

    /**
     * After a selection change: a single pick is delivered at once; otherwise the confirm bars
     * show while something is selected (cameraConfirmBar only in multi pick).
     */
    public void onSelectionChanged() {
        int size = photoController.getSelectedPaths().size();
        if (maxCount == 1 && size > 0) {
            new ConfirmClickListener(this).onClick(confirmBar);
            return;
        }
        confirmBar.setVisibility(confirmBar.getAlpha() == 0f || size == 0 ? View.GONE : View.VISIBLE);
        cameraConfirmBar.setVisibility(cameraConfirmBar.getAlpha() == 0f || maxCount == 1 || size == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Album popup callback: a chosen album becomes the title and fills the grid.
     */
    public static class AlbumSelectCallback implements AlbumController.Callback {
        public final PhotoPickerActivity activity;

        public AlbumSelectCallback(PhotoPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelect(Album album) {
            closeAlbumPopup(activity, album);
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
            int height = Math.max(0, v.getHeight() - activity.titleView.getHeight());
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
