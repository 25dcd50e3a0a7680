/*
 * Robolectric tests that drive the home screen, the permission explainer, the photo picker and the
 * picker's camera panel through the AppDriver helpers, then check the toasts and the intent that
 * each flow ends with. Each flow seeds device photos, either grants the permissions on the
 * application shadow or refuses them through onRequestPermissionsResult, and opens the picker from
 * one of two home buttons. The tv_main_third button opens a multi-pick with a maximum of nine
 * photos that ends in PuzzleActivity, and the tv_main_four button opens a single pick that ends in
 * CutPicActivity. In both cases the FILE_PATH extra carries the chosen paths. Static state in
 * AppDriver, PermissionHelper and PhotoPickerActivity is reset before every test, and cameras are
 * turned off after it. The camera tests swap ImageCapture.takePicture for the CapturingCamera
 * shadow and wait on the real clock through shoot.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.toast;
import static com.raldator.jigsawpuzzleassistant.AppDriver.cell;
import static com.raldator.jigsawpuzzleassistant.AppDriver.home;
import static com.raldator.jigsawpuzzleassistant.AppDriver.idleFor;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.photos;
import static com.raldator.jigsawpuzzleassistant.AppDriver.pick;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.norrotia.imagepicker.activity.PickerPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.permission.dialog.PermissionHelper;

/** Home screen, permission explainer, picking photos, the picker's camera part. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndPickerTest {
    /**
     * These are the permissions that grant() grants, in the same order the explainer requests
     * them; the order matters because one test compares the requested array to this array as a
     * list.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // The driver's shared state and the two static fields below outlive a test in the same
        // JVM, so they are cleared here before every test.
        AppDriver.reset();
        PermissionHelper.dialogShowing = false;
        // A zero last-shutter time means the first shot of a test is never held back by the
        // shutter's one-second rule that shoot waits out.
        PhotoPickerActivity.lastShutterTime = 0;
    }

    @After
    public void tearDown() {
        // This runs after every test, including failed ones, so camera state from one test does
        // not reach the next one.
        AppDriver.camerasOff();
    }

    static void grant() {
        // Permissions are granted on the application's shadow, so every activity's permission
        // check sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * The tests call this only after grant(), because without the permissions the same tap shows
     * the explainer instead of starting the picker.
     */
    static PhotoPickerActivity openPicker(MainActivity main, int button) {
        tap(main, button);
        return next(main, PhotoPickerActivity.class);
    }

    // Home screen

    @Test
    public void settingsAndTemplatesOpenTheirScreens() {
        MainActivity main = home();
        tap(main, R.id.iv_setting);
        next(main, SettingActivity.class);
        tap(main, R.id.tv_main_first);
        next(main, TemPuzzleActivity.class);
    }

    @Test
    public void backOnceOnlyHintsBackTwiceExits() {
        MainActivity main = home();
        // The first press only shows the hint toast; the second press, coming straight after it,
        // finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // Permission explainer

    @Test
    public void collageExplainerAsksWithCode2000AndGoesOnToThePicker() throws Exception {
        // Three photos are seeded, which is above the collage picker's minimum of two.
        photos(3);
        MainActivity main = home();
        tap(main, R.id.tv_main_third);
        TextView content = (TextView) view(main, R.id.tvContent);
        assertTrue(content.getText().toString().contains("相机权限"));
        tap(main, R.id.tv_sure);
        // The collage flow requests with code 2000; the cut flow uses 2001.
        assertEquals(2000, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(List.of(PERMISSIONS), List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The permissions are granted before the callback arrives, so the permission state and the
        // all-zero (granted) result array agree.
        grant();
        main.onRequestPermissionsResult(2000, PERMISSIONS, new int[]{0, 0, 0});
        PhotoPickerActivity picker = next(main, PhotoPickerActivity.class);
        // The collage picker gets a maximum of 9; the cut picker gets 1.
        assertEquals(9, picker.getIntent().getIntExtra("PARAM_MAX_COUNT", 0));
        pick(picker, 0, 1);
        tap(picker.confirmBar);
        Intent puzzle = shadowOf(main).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(2, puzzle.getStringArrayListExtra("FILE_PATH").size());
    }

    @Test
    public void cutExplainerAsksWithCode2001AndGoesOnToTheSinglePick() throws Exception {
        List<String> paths = photos(2);
        MainActivity main = home();
        tap(main, R.id.tv_main_four);
        tap(main, R.id.tv_sure);
        assertEquals(2001, shadowOf(main).getLastRequestedPermission().requestCode);
        grant();
        main.onRequestPermissionsResult(2001, PERMISSIONS, new int[]{0, 0, 0});
        PhotoPickerActivity picker = next(main, PhotoPickerActivity.class);
        pick(picker, 1);
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(CutPicActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(paths.get(1), cut.getStringExtra("FILE_PATH"));
    }

    @Test
    public void aRefusedExplainerIsNotShownAgainButTheOtherTypeIs() {
        MainActivity main = home();
        tap(main, R.id.tv_main_four);
        tap(main, R.id.tv_sure);
        // Tapping the explainer's confirm button starts the system permission screen; this
        // assertion takes that intent off the queue, so the null check further down sees only
        // later starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // The wait lets the explainer's closing finish before the test checks that its view is
        // gone.
        idleFor(1000);
        assertNull("explainer closed", view(main, R.id.tvContent));
        // Every result is -1, which is PERMISSION_DENIED, so the app shows its toast and opens no
        // picker.
        main.onRequestPermissionsResult(2001, PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("当前功能需要获取【相机】和【存储】权限", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // the second tap only points to the settings
        Object asked = shadowOf(main).getLastRequestedPermission();
        tap(main, R.id.tv_main_four);
        assertNull(view(main, R.id.tvContent));
        assertEquals("请到系统设置中开启存储相机权限！", toast());
        // The same request object means no new permission request was made.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        // the collage's explainer has its own key
        tap(main, R.id.tv_main_third);
        assertNotNull(view(main, R.id.tvContent));
    }

    @Test
    public void cancellingTheExplainerAsksNothingAndEndsIt() {
        MainActivity main = home();
        tap(main, R.id.tv_main_third);
        // Cancelling the explainer counts as a refusal, so the next tap on the same button only
        // points to the system settings.
        tap(main, R.id.tv_feedback);
        assertNull(shadowOf(main).getLastRequestedPermission());
        idleFor(1000);
        tap(main, R.id.tv_main_third);
        assertNull(view(main, R.id.tvContent));
        assertEquals("请到系统设置中开启存储相机权限！", toast());
    }

    // Picking photos

    @Test
    public void threePhotosGoToTheCollageScreen() throws Exception {
        List<String> paths = photos(4);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        assertEquals(9, picker.getIntent().getIntExtra("PARAM_MAX_COUNT", 0));
        // The photos are picked in the order 2, 0, 3, and FILE_PATH keeps that tap order rather
        // than the gallery order.
        pick(picker, 2, 0, 3);
        tap(picker, com.norrotia.imagepicker.R.id.tv_confirm);
        assertTrue(picker.isFinishing());
        Intent puzzle = shadowOf(main).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(List.of(paths.get(2), paths.get(0), paths.get(3)), puzzle.getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    public void oneTapInTheCutPickerDeliversThatPhoto() throws Exception {
        List<String> paths = photos(3);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_four);
        assertEquals(1, picker.getIntent().getIntExtra("PARAM_MAX_COUNT", 0));
        // With a maximum of 1, a single tap ends the pick without a confirm, so the picker is
        // already finishing.
        pick(picker, 2);
        assertTrue(picker.isFinishing());
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(CutPicActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(paths.get(2), cut.getStringExtra("FILE_PATH"));
    }

    @Test
    public void multiPickTakesTwoToNine() throws Exception {
        List<String> paths = photos(10);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        pick(picker, 0);
        // With only one photo picked, confirming is refused with the minimum toast and the picker
        // stays open.
        tap(picker.confirmBar);
        assertEquals("至少选择 2 张", toast());
        assertFalse(picker.isFinishing());
        // Photos 1 to 8 fill the selection to nine; the tap on photo 9 goes over the maximum, so
        // the selection stays 0 to 8.
        pick(picker, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("最多选择 9 张", toast());
        assertEquals(9, picker.photoController.getSelectedPaths().size());
        // a second tap deselects, and the freed place takes another photo
        pick(picker, 0, 9);
        List<String> nine = new ArrayList<>(paths.subList(1, 10));
        assertEquals(nine, picker.photoController.getSelectedPaths());
        tap(picker.confirmBar);
        assertEquals(nine, shadowOf(main).getNextStartedActivity().getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    public void theTitlePopupSwitchesTheAlbum() throws Exception {
        photos(3);
        List<String> shots = album("Shots", 2);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        // The default view lists all 5 photos, the 3 from photos() plus the 2 in Shots.
        assertEquals(5, picker.photoController.photoAdapter.getItemCount());
        touchTitle(picker);
        assertTrue(picker.albumPopup.isShowing());
        // a second tap on the title closes it, a third opens it again
        touchTitle(picker);
        assertFalse(picker.albumPopup.isShowing());
        touchTitle(picker);
        assertTrue(picker.albumPopup.isShowing());
        ListView albums = (ListView) picker.albumListView;
        // The list holds three entries: the two buckets and one more, and the entry at position 2
        // is the one the title then shows as Shots.
        assertEquals(3, albums.getCount());
        albums.performItemClick(null, 2, albums.getItemIdAtPosition(2));
        AppDriver.idle();
        assertFalse(picker.albumPopup.isShowing());
        assertEquals("Shots", picker.titleView.getText().toString());
        // Picking Shots photo 1 before photo 0 gives the reversed order in FILE_PATH.
        pick(picker, 1, 0);
        tap(picker.confirmBar);
        assertEquals(List.of(shots.get(1), shots.get(0)), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    public void aPhotoTapOpensThePreviewWhoseSelectionComesBack() throws Exception {
        List<String> paths = photos(3);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        pick(picker, 0);
        tap(cell(picker, 0).image);
        // The start intent is peeked rather than taken, because receiveResult below needs the same
        // request intent to route the preview's result back.
        Intent opened = shadowOf(picker).peekNextStartedActivity();
        PickerPreviewActivity preview = next(picker, PickerPreviewActivity.class);
        idleFor(300);
        // The preview opens at the tapped photo, position 0, which is already selected.
        assertEquals(0, preview.viewPager.getCurrentItem());
        assertTrue(preview.checkBox.isChecked);
        preview.viewPager.setCurrentItem(1);
        tap(preview, com.norrotia.imagepicker.R.id.cb_select);
        // Selecting the second photo in the preview makes the count 2 out of the maximum of 9.
        assertEquals("2/9", ((TextView) view(preview, com.norrotia.imagepicker.R.id.tv_count)).getText().toString());
        tap(preview, com.norrotia.imagepicker.R.id.tv_back);
        idleFor(300);
        assertTrue(preview.isFinishing());
        // The preview's result is handed to the picker by hand, since Robolectric does not deliver
        // results between activities on its own.
        shadowOf(picker).receiveResult(opened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        AppDriver.idle();
        // The badges show selection order, and the picker takes over the preview's selection.
        assertEquals("1", cell(picker, 0).badge.getText().toString());
        assertEquals("2", cell(picker, 1).badge.getText().toString());
        tap(picker.confirmBar);
        assertEquals(paths.subList(0, 2), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    public void thePreviewAtItsMaximumOnlyWarnsButStillUnselects() throws Exception {
        photos(2);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_four);
        tap(cell(picker, 0).image);
        PickerPreviewActivity preview = next(picker, PickerPreviewActivity.class);
        idleFor(300);
        // In the single-pick preview, this first check fills the only place, photo 0.
        tap(preview, com.norrotia.imagepicker.R.id.cb_select);
        preview.viewPager.setCurrentItem(1);
        // Checking a second photo at the maximum only opens a warning dialog, and its box stays
        // unchecked.
        tap(preview, com.norrotia.imagepicker.R.id.cb_select);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preview.checkBox.isChecked);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        preview.viewPager.setCurrentItem(0);
        // Unchecking still works at the maximum, so the result's selection list comes back empty.
        tap(preview, com.norrotia.imagepicker.R.id.cb_select);
        assertFalse(preview.checkBox.isChecked);
        assertEquals(List.of(), shadowOf(preview).getResultIntent().getStringArrayListExtra("PARAM_SELECTED"));
    }

    // The picker's camera part

    @Test
    public void cameraViewRefusesAShotAtNineAndItsBarDelivers() throws Exception {
        List<String> paths = photos(9);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        pick(picker, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        tap(picker, com.norrotia.imagepicker.R.id.iv_open_camera);
        // The wait lets the camera panel finish opening so the shutter and the camera's confirm
        // bar are shown.
        idleFor(600);
        assertTrue(picker.shutterButton.isShown());
        assertEquals(View.VISIBLE, picker.cameraConfirmBar.getVisibility());
        tap(picker.shutterButton);
        // With nine photos already picked, the shutter refuses, and the capture panel stays hidden
        // because no shot was taken.
        assertEquals("最多选择 9 张", toast());
        assertEquals(View.GONE, picker.capturePanel.getVisibility());
        tap(picker.cameraConfirmBar);
        assertEquals(paths, shadowOf(main).getNextStartedActivity().getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    public void aDragDownOnTheCameraPanelOpensTheCameraView() throws Exception {
        photos(2);
        grant();
        PhotoPickerActivity picker = openPicker(home(), R.id.tv_main_third);
        idleFor(600);
        long t = SystemClock.uptimeMillis();
        // This drag presses at y 20 and moves in 40 px steps from 60 to 400, which is nine moves,
        // then lifts at 400; the idle after each move lets every step be handled before the next.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int y = 60; y <= 400; y += 40) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 20, y, 0));
            AppDriver.idle();
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 20, 400, 0));
        idleFor(600);
        // After the drag, the panel fills the scroll view's full height and the camera controls
        // are fully opaque.
        assertEquals(picker.scrollView.getHeight(), picker.scrollView.panelLayout.getHeight());
        assertEquals(1f, picker.cameraControls.getAlpha(), 0.01f);
    }

    @Test
    @Config(shadows = CapturingCamera.class, instrumentedPackages = "androidx.camera.core")
    public void aShotInTheCollagePickerJoinsTheSelection() throws Exception {
        List<String> paths = photos(2);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_third);
        pick(picker, 0, 1);
        tap(picker, com.norrotia.imagepicker.R.id.iv_open_camera);
        File shot = shoot(picker);
        // The shot is saved in the app's camera folder on external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-Camera"), shot.getParentFile());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast asks the media scanner to index the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
        assertEquals(Uri.fromFile(shot), sent.get(sent.size() - 1).getData());
        tap(AppDriver.text(picker, "使用照片"));
        // Accepting the shot and then confirming appends the shot's path after the two photos
        // picked earlier.
        tap(AppDriver.text(picker, "完成"));
        assertEquals(List.of(paths.get(0), paths.get(1), shot.getPath()), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("FILE_PATH"));
    }

    @Test
    @Config(shadows = CapturingCamera.class, instrumentedPackages = "androidx.camera.core")
    public void aRetakeInTheCutPickerDeliversTheSecondShot() throws Exception {
        photos(2);
        grant();
        MainActivity main = home();
        PhotoPickerActivity picker = openPicker(main, R.id.tv_main_four);
        tap(picker, com.norrotia.imagepicker.R.id.iv_open_camera);
        File first = shoot(picker);
        // Retaking discards the first shot, and the second shot gets a different file.
        tap(AppDriver.text(picker, "重拍"));
        File second = shoot(picker);
        assertFalse(first.equals(second));
        // In the cut picker, accepting a shot ends the pick straight away with that file.
        tap(AppDriver.text(picker, "使用照片"));
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(CutPicActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(second.getPath(), cut.getStringExtra("FILE_PATH"));
    }

    /** The shutter, once the camera is bound and past the shutter's 1 s rule (real clock): the shot, shown. */
    static File shoot(PhotoPickerActivity picker) throws InterruptedException {
        // The camera binds asynchronously, so the test waits until both the capture use case and
        // the camera are set.
        AppDriver.await(() -> picker.imageCapture != null && picker.camera != null);
        // The shutter's one-second rule is measured on the real clock, so a real sleep is needed;
        // advancing Robolectric's scheduler alone would not pass it.
        Thread.sleep(1000);
        idleFor(1000);
        // The path from before the tap is kept so the wait below can tell when a new shot has
        // arrived.
        String before = picker.takenPhotoPath;
        tap(picker.shutterButton);
        // Both conditions are needed: the saved callback sets the path, and the captured image
        // view gets its drawable once the shot is shown.
        AppDriver.await(() -> picker.takenPhotoPath != before && picker.capturedImage.getDrawable() != null);
        assertTrue(picker.capturedImage.isShown());
        return new File(picker.takenPhotoPath);
    }

    /**
     * The lens and CameraX's capture pipeline, which Robolectric's frameless surfaces cannot run:
     * writes a picture to the app's file, then calls its callback on its executor.
     */
    @Implements(ImageCapture.class)
    public static class CapturingCamera {
        @Implementation
        public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            // The picture is written to whatever file the app's output options name, so the app's
            // own naming and folder choices are what get checked.
            File file = options.getFile();
            // The frame is a solid 720 by 1280 colour, compressed as a JPEG at quality 95.
            Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            new Canvas(frame).drawColor(Color.rgb(20, 180, 190));
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                // A write failure is reported as a CameraX file I/O error on the app's executor,
                // and the return stops onImageSaved from also being called.
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "write failed", e)));
                return;
            }
            // Success is posted through the executor, as CameraX does, so the app's callback runs
            // on the thread the app chose.
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
        }
    }

    /** n more photos in another album (bucket) of the device. */
    static List<String> album(String name, int n) throws Exception {
        // Each album is its own folder under Pictures; for example, album("Shots", 2) writes
        // Shots0.jpg and Shots1.jpg there.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        dir.mkdirs();
        // New rows go into the media cursor that the driver's provider already serves, so they are
        // added after the photos that photos() seeded.
        MatrixCursor cursor = (MatrixCursor) AppDriver.MediaStoreProvider.cursor;
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(dir, name + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Each row holds an id starting at 100, the absolute path, a bucket id made from the
            // name's hashCode, and the name. All files of one name share a bucket id, so they
            // group into one album.
            cursor.addRow(new Object[]{100 + i, file.getAbsolutePath(), name.hashCode() + "", name});
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** A tap on the picker's title (album name). */
    static void touchTitle(PhotoPickerActivity picker) {
        // A real down and up pair is sent instead of performClick, so a handler that reacts to
        // touch events also sees the tap; the 2 px drift on the way up stays within the platform's
        // touch slop.
        long t = SystemClock.uptimeMillis();
        picker.titleView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.titleView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 12, 0));
        AppDriver.idle();
    }
}
