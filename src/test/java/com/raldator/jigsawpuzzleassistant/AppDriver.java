package com.raldator.jigsawpuzzleassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.Utils;
import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.bugly.crashreport.CrashReport;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import app.picker.adapter.PhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a user does: launcher start, taps, the next screen, photos on the device. */
final class AppDriver {
    static final String CRASH_SERVER = "http://127.0.0.1:9/";

    private AppDriver() {
    }

    /** Static state the app keeps across screens starts fresh, as in a new process. */
    static void reset() {
        // the crash reporter talks to this machine only
        CrashReport.setServerUrl(CRASH_SERVER);
        Utils.init(RuntimeEnvironment.getApplication());
        BaseActivity.lastClickTime = 0;
        BFYAdMethod.rewardVideoWatched = false;
        // the maker SDK's parameters are read again from the shipped settings
        BFYConfig.params.clear();
        ReflectionHelpers.setStaticField(BFYConfig.class, "loaded", false);
        cameras();
    }

    /** The device's two cameras, as the platform lists them (the host has none). */
    static void cameras() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cm = app.getSystemService(CameraManager.class);
        shadowOf(cm).addCamera("0", lens(CameraMetadata.LENS_FACING_BACK));
        shadowOf(cm).addCamera("1", lens(CameraMetadata.LENS_FACING_FRONT));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /**
     * CameraX is process-wide: a test that may have started it ends it, so the next one starts
     * afresh. The main looper is not run meanwhile: what a picker still had queued there ends
     * with the test.
     */
    static void camerasOff() {
        ListenableFuture<Void> down = ProcessCameraProvider.shutdown();
        for (int i = 0; i < 400 && !down.isDone(); i++) {
            LockSupport.parkNanos(50_000_000);
        }
        org.junit.Assert.assertTrue("CameraX still up", down.isDone());
    }

    /** One camera as the platform describes it: facing, orientation, level, stream sizes. */
    static CameraCharacteristics lens(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraMetadata.LENS_FACING_BACK ? 90 : 270);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK);
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AE_MODE_ON});
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AF_MODE_OFF});
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AWB_MODE_AUTO});
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new android.graphics.Rect(0, 0, 1920, 1080));
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                // HAL formats: 0x21 BLOB (JPEG), 0x23 YCbCr_420_888, 0x22 IMPLEMENTATION_DEFINED (PRIVATE)
                .addOutputSize(0x21, new Size(1920, 1080)).addOutputSize(0x21, new Size(1280, 720))
                .addOutputSize(0x23, new Size(1920, 1080)).addOutputSize(0x23, new Size(1280, 720))
                .addOutputSize(0x22, new Size(1920, 1080)).addOutputSize(0x22, new Size(1280, 720))
                // a preview size within the test's small display
                .addOutputSize(0x22, new Size(320, 240))
                .build());
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        idle();
        return splash;
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view with this id in the window, dialogs on top included. */
    static View view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    static void tap(Activity activity, int id) {
        View view = view(activity, id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    static void tap(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    /** The screen the activity opened next, started; it must be of the expected class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) start(intent);
    }

    /** From the launcher through the privacy notice (agree) to the home screen. */
    static MainActivity home() {
        Activity splash = launch();
        if (view(splash, R.id.tvKnow) != null) {
            tap(splash, R.id.tvKnow);
        }
        idleFor(1500);
        return next(splash, MainActivity.class);
    }

    /** n photos on the device: JPEG files of distinct colours, listed by the media store. */
    static List<String> photos(int n) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name"});
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(dir, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(300 + 20 * i, 200 + 10 * i, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(40 * i % 256, 100, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            cursor.addRow(new Object[]{i + 1, file.getAbsolutePath(), "10", "Camera"});
            paths.add(file.getAbsolutePath());
        }
        MediaStoreProvider.cursor = cursor;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        return paths;
    }

    /** Taps the badges of the picker's grid cells in this order. */
    static void pick(PhotoPickerActivity picker, int... positions) {
        RecyclerView grid = picker.findViewById(com.norrotia.imagepicker.R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        for (int position : positions) {
            tap(cell(picker, position).badge);
        }
    }

    /** The picker's grid cell at this position. */
    static PhotoAdapter.PhotoHolder cell(PhotoPickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(com.norrotia.imagepicker.R.id.recycler_view);
        return (PhotoAdapter.PhotoHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /** The device's media store as far as the picker reads it: the photos' rows. */
    public static class MediaStoreProvider extends ContentProvider {
        static Cursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Waits on the real clock (up to 20 s) for work that a background thread posts to the main looper. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
    }

    /** A finger tap in the middle of a view that reads touches itself. */
    static void touch(View view) {
        BaseActivity.lastClickTime = 0;
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The shown view that reads exactly this text (a tab, a panel button). */
    static View text(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("nothing reads " + text);
    }

    /** The user allows what the activity asked for last; the answer reaches it as the system's does. */
    static void grant(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("nothing asked", asked);
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // The system's permission screen, when the request went through it, has come and gone.
        Intent shown = shadowOf(activity).peekNextStartedActivity();
        if (shown != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(shown.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
    }

    /**
     * The soft keyboard as the system shows or hides it: the window's visible frame (under
     * Robolectric the display) loses or regains 300 px, then a layout pass. Call in pairs.
     */
    static void keyboard(Activity activity, boolean shown) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Rect frame = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(frame.height() + (shown ? -300 : 300));
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }

    /** Text of the last toast, plain or in the custom view of blankj's ToastUtils. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
