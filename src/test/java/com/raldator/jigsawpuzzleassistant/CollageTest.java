/*
 * Drives the collage flow end to end under Robolectric: home screen, photo picker, the
 * PuzzleActivity editor, saving, and the PuzzleDoneActivity screen. Each test puts its own photos
 * on the device with AppDriver.photos and calls collage to reach a loaded editor. It then acts
 * through taps and raw touch events, and checks the editor's fields, the saved Realm row and the
 * written file. setUp resets process-wide state (AppDriver statics, EventBus subscribers,
 * permissions, all-files access) and tearDown shuts CameraX down, so no test sees another's
 * leftovers.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.home;
import static com.raldator.jigsawpuzzleassistant.AppDriver.idle;
import static com.raldator.jigsawpuzzleassistant.AppDriver.idleFor;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.photos;
import static com.raldator.jigsawpuzzleassistant.AppDriver.pick;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.text;
import static com.raldator.jigsawpuzzleassistant.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

import app.db.datadb.DataDB;
import app.util.BitmapUtils;
import io.realm.Realm;

/** Make a collage from picked photos, edit it, save it, the done screen. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    /**
     * Set by collage; the editor is looked up among what this screen started.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs first so static state and the cameras are fresh before any activity starts.
        AppDriver.reset();
        // Screens of earlier tests stay subscribed to the process-wide bus; a new process has none.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        // typesBySubscriber is a private field of EventBus, so it is read by reflection; its keys
        // are the registered subscribers.
        subscribers.setAccessible(true);
        // The keys are copied first, because unregister removes entries from the map being walked.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The app-ops mode set below is keyed by uid and package together, so this process's uid
        // is tied to the app's package.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // Allowed by default; only the last test switches it to refused.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        AppDriver.camerasOff();
    }

    /** The user's answer on the system page for all-files access. */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // MODE_ALLOWED is the user's yes on the system page, MODE_ERRORED the no.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    /** Home → collage button → picker: the first n photos picked and sent; the editor once loaded. */
    private PuzzleActivity collage(int n) throws Exception {
        main = home();
        tap(main, R.id.tv_main_third);
        PhotoPickerActivity picker = next(main, PhotoPickerActivity.class);
        // Cells 0 to n-1 in order, so piece i is photo i, which is 300 + 20i wide.
        int[] cells = new int[n];
        for (int i = 0; i < n; i++) {
            cells[i] = i;
        }
        pick(picker, cells);
        tap(picker, com.norrotia.imagepicker.R.id.tv_confirm);
        PuzzleActivity puzzle = next(main, PuzzleActivity.class);
        // The photos decode on a thread of their own, which then posts the layout step.
        long deadline = System.currentTimeMillis() + 30000;
        // The loop also stops when the editor finishes, which is what a photo that cannot be
        // decoded causes. collage returns either way, and callers check the outcome.
        while (puzzle.puzzle_view.getPuzzlePieces().isEmpty() && !puzzle.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        // Runs 300 ms of main-looper work left after the pieces appear, before callers measure
        // them.
        idleFor(300);
        return puzzle;
    }

    /**
     * The piece a finger put down at (x, y) lands on, -1 for none; the finger then slides off, so
     * nothing is selected.
     */
    private static int pieceAt(PuzzleView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down alone sets downPiece, which is read before any later event can change it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int index = view.getPuzzlePieces().indexOf(view.downPiece);
        // Cancel instead of up, so the touch never completes as a tap and selects nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0));
        return index;
    }

    /** A finger put down and lifted at (x, y) of the view. */
    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Gives work posted by the tap 50 ms of main-looper time.
        idleFor(50);
    }

    /** The item at this position of the list, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        // An item off screen has no holder; scrolling and 100 ms of layout make one, or the assert
        // names the position.
        list.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    private static DataDB record(Activity done) {
        // create_date from the done screen's intent is the key of the saved row; -1 stands in when
        // the extra is absent.
        return Realm.getDefaultInstance().where(DataDB.class)
                .equalTo("create_date", done.getIntent().getLongExtra("create_date", -1)).findFirst();
    }

    @Test
    public void threePhotosMakeACollageThatIsSaved() throws Exception {
        photos(3);
        PuzzleActivity puzzle = collage(3);
        PuzzleView view = puzzle.puzzle_view;
        // Three columns, the photos in the order picked (AppDriver.photos makes photo i 300 + 20i wide).
        assertEquals(3, view.getPuzzlePieces().size());
        for (int i = 0; i < 3; i++) {
            assertEquals(300 + 20 * i, puzzle.beans.get(i).getBitmap().getWidth());
            // Probes the centre of each third of the width, so piece i must sit in column i.
            assertEquals(i, pieceAt(view, (i + 0.5f) * view.getWidth() / 3, view.getHeight() / 2f));
        }

        tap(puzzle, R.id.iv_make);
        PuzzleDoneActivity done = next(puzzle, PuzzleDoneActivity.class);
        DataDB row = record(done);
        assertNotNull(row);
        assertEquals(1, row.getType());
        // No ratio was chosen, so 1:1 is the default that gets saved.
        assertEquals("1:1", row.getPuzzle_proportion());
        File saved = new File(row.getPuzzle_image());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-zhaopian"), saved.getParentFile());
        try (FileInputStream in = new FileInputStream(saved)) {
            // The first two bytes, high then low, must be the JPEG start marker 0xFFD8.
            assertEquals("JPEG", 0xFFD8, in.read() << 8 | in.read());
        }
        Bitmap image = ((BitmapDrawable) done.iv_image.getDrawable()).getBitmap();
        assertEquals(1080, image.getWidth());
        assertEquals(1080, image.getHeight());
    }

    @Test
    public void theLayoutsFollowThePhotoCount() throws Exception {
        photos(9);
        PuzzleActivity puzzle = collage(9);
        PuzzleView view = puzzle.puzzle_view;
        float w = view.getWidth();
        float h = view.getHeight();
        // Nine photos: a 3 x 3 grid first.
        for (int i = 0; i < 9; i++) {
            // Index i sits at column i % 3 and row i / 3; for example, i = 5 probes (2.5w/3,
            // 1.5h/3).
            assertEquals(i, pieceAt(view, (i % 3 + 0.5f) * w / 3, (i / 3 + 0.5f) * h / 3));
        }
        // One style icon per layout of this count; the last is rows of 2, 2, 1, 2, 2.
        RecyclerView styles = puzzle.findViewById(R.id.rl_style);
        assertEquals(puzzle.layouts.size(), styles.getAdapter().getItemCount());
        tap(item(styles, styles.getAdapter().getItemCount() - 1));
        // In rows of 2, 2, 1, 2, 2 each row is a fifth of the height. y 0.1h is in the first row,
        // so x 0.75w hits its second piece, index 1. y 0.5h is the middle row, whose one piece is
        // index 4.
        assertEquals(1, pieceAt(view, 0.75f * w, 0.1f * h));
        assertEquals(4, pieceAt(view, 0.1f * w, 0.5f * h));
        // Switching layout keeps all nine pieces.
        assertEquals(9, view.getPuzzlePieces().size());
    }

    @Test
    public void theRatioPanelSetsTheShapeThatIsSaved() throws Exception {
        photos(2);
        PuzzleActivity puzzle = collage(2);
        tap(puzzle, R.id.iv_ratio);
        // 250 ms lets the panel finish showing or hiding before its visibility is read.
        idleFor(250);
        assertEquals(View.VISIBLE, puzzle.ll_ratio.getVisibility());
        tap(puzzle, R.id.iv_ratio);
        idleFor(250);
        assertEquals(View.GONE, puzzle.ll_ratio.getVisibility());

        tap(puzzle, R.id.iv_ratio);
        idleFor(250);
        // Picking a ratio also closes the panel.
        tap(puzzle, R.id.iv_ratio_04);
        idleFor(250);
        assertEquals(View.GONE, puzzle.ll_ratio.getVisibility());
        // Measured pixels may be up to 0.02 off the 16:9 ratio.
        assertEquals(16 / 9f, puzzle.puzzle_view.getWidth() / (float) puzzle.puzzle_view.getHeight(), 0.02f);

        tap(puzzle, R.id.iv_make);
        PuzzleDoneActivity done = next(puzzle, PuzzleDoneActivity.class);
        assertEquals("16:9", record(done).getPuzzle_proportion());
        Bitmap image = ((BitmapDrawable) done.iv_image.getDrawable()).getBitmap();
        assertEquals(1080, image.getHeight());
        // Saved with the short side at 1080, so 16:9 gives a width of 1920, within 4 px of
        // rounding.
        assertEquals(1920, image.getWidth(), 4);
    }

    @Test
    public void theLayoutAndBorderPanelsReshapeThePieces() throws Exception {
        photos(3);
        PuzzleActivity puzzle = collage(3);
        PuzzleView view = puzzle.puzzle_view;
        float w = view.getWidth();
        float h = view.getHeight();
        // Layout style 2 of three: rows instead of columns.
        assertEquals(1, pieceAt(view, w / 2, 5 * h / 6));
        tap(item(puzzle.findViewById(R.id.rl_style), 1));
        assertEquals(2, pieceAt(view, w / 2, 5 * h / 6));

        tap(text(puzzle, "边框"));
        // Border slider to its end (20 dp): 12 dp from the edge is now gap, not piece.
        assertEquals(0, pieceAt(view, BitmapUtils.dp2px(12), h / 6));
        View border = puzzle.findViewById(R.id.seek_border);
        // x at the full width is past the slider's right end, which drives it to its maximum.
        touch(border, border.getWidth(), border.getHeight() / 2f);
        assertEquals(-1, pieceAt(view, BitmapUtils.dp2px(12), h / 6));
        // At 22 dp the probe is past the 20 dp gap and back inside piece 0.
        assertEquals(0, pieceAt(view, BitmapUtils.dp2px(22), h / 6));
        // Corner slider to its end: 30 dp corners.
        View corner = puzzle.findViewById(R.id.seek_corner);
        touch(corner, corner.getWidth(), corner.getHeight() / 2f);
        // pieceRadian is private in PuzzleView and is read by reflection; 0.5 px allows for dp
        // rounding.
        Field radian = PuzzleView.class.getDeclaredField("pieceRadian");
        radian.setAccessible(true);
        assertEquals(BitmapUtils.dp2px(30), radian.getFloat(view), 0.5f);
    }

    @Test
    public void theBackgroundPanelSetsAColourOrAMaterial() throws Exception {
        photos(2);
        PuzzleActivity puzzle = collage(2);
        tap(text(puzzle, "背景"));
        RecyclerView choices = puzzle.findViewById(R.id.rv_color);
        ViewGroup kinds = puzzle.findViewById(R.id.segment);
        // Colour item 5 is expected to become the background's ColorDrawable.
        tap(item(choices, 5));
        assertEquals(0xFFFF4D4F, ((ColorDrawable) puzzle.iv_puzzle_bg.getBackground()).getColor());

        // The second segment switches the same list from colours to materials.
        tap(kinds.getChildAt(1));
        tap(item(choices, 2));
        Bitmap material;
        // Material item 2 is expected to show asset number 3. It is decoded the same way and
        // compared pixel for pixel with sameAs.
        try (InputStream in = puzzle.getAssets().open("puzzle_material_3.jpg")) {
            material = BitmapFactory.decodeStream(in);
        }
        assertTrue(material.sameAs(((BitmapDrawable) puzzle.iv_puzzle_bg.getDrawable()).getBitmap()));

        // Back to a colour: the material goes, so the colour shows.
        tap(kinds.getChildAt(0));
        tap(item(choices, 13));
        // The image keeps a BitmapDrawable with no bitmap, so the background colour behind it is
        // what shows.
        assertNull(((BitmapDrawable) puzzle.iv_puzzle_bg.getDrawable()).getBitmap());
        assertEquals(0xFF40A9FF, ((ColorDrawable) puzzle.iv_puzzle_bg.getBackground()).getColor());
    }

    /**
     * Native graphics mode makes drawing and pixel reads real, so colours on screen and in the
     * file can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFilterPageTintsEveryPieceOnScreenAndInTheSavedImage() throws Exception {
        photos(2);
        PuzzleActivity puzzle = collage(2);
        PuzzleView view = puzzle.puzzle_view;
        tap(text(puzzle, "滤镜"));
        // Item 1 is checked against BitmapUtils.applyFilter with filter 1 at strength 90, the
        // expected output of this choice.
        tap(item(puzzle.findViewById(R.id.rl_filter), 1));
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        int[] tinted = new int[2];
        for (int i = 0; i < 2; i++) {
            // Each photo is one colour: "Mono" at 90 greys it, on screen as the filter makes it.
            Bitmap photo = puzzle.beans.get(i).getBitmap();
            tinted[i] = BitmapUtils.applyFilter(puzzle, photo, 1, 90).getPixel(0, 0);
            // Two pieces split the width, so piece i's centre is at x (2i+1)w/4.
            assertColour(tinted[i], screen.getPixel((2 * i + 1) * view.getWidth() / 4, view.getHeight() / 2));
            // Each photo is rgb(40i, 100, 200), so greying pulls its blue of 200 down by more than
            // 50.
            assertTrue("greyed", Color.blue(photo.getPixel(0, 0)) - Color.blue(tinted[i]) > 50);
        }

        tap(puzzle, R.id.iv_make);
        Bitmap saved = BitmapFactory.decodeFile(record(next(puzzle, PuzzleDoneActivity.class)).getPuzzle_image());
        // The saved 1:1 image is 1080 square, so the halves' centres are at x 270 and 810, y 540.
        assertColour(tinted[0], saved.getPixel(270, 540));
        assertColour(tinted[1], saved.getPixel(810, 540));
    }

    private static void assertColour(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each channel may differ by 6, which allows for JPEG compression in the saved file.
        assertEquals(message, Color.red(expected), Color.red(actual), 6);
        assertEquals(message, Color.green(expected), Color.green(actual), 6);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 6);
    }

    @Test
    public void aPieceTurnsResetsAndIsReplacedFromItsPanel() throws Exception {
        // Three photos on the device but only two picked, which leaves photo 2 for the replacement
        // later.
        photos(3);
        PuzzleActivity puzzle = collage(2);
        PuzzleView view = puzzle.puzzle_view;
        PuzzleBottomToolView panel = puzzle.bottom_tool_view;

        // A tap on the left half selects piece 0 and opens its panel, 219 dp tall, while the main
        // tool row is hidden.
        touch(view, view.getWidth() / 4f, view.getHeight() / 2f);
        idleFor(600);
        assertEquals(BitmapUtils.dp2px(219f), panel.bottomLayout.getHeight());
        assertEquals(View.INVISIBLE, puzzle.tool_view.getVisibility());
        assertEquals(0, panel.selectedIndex);
        tap(text(puzzle, "右转"));
        assertEquals(90f, puzzle.beans.get(0).getRotate(), 0f);
        // Reset puts the rotation back to 0, closes the panel and shows the tool row again.
        tap(text(puzzle, "重置"));
        idleFor(600);
        assertEquals(0f, puzzle.beans.get(0).getRotate(), 0f);
        assertEquals(0, panel.bottomLayout.getHeight());
        assertEquals(View.VISIBLE, puzzle.tool_view.getVisibility());

        // The other piece, turned twice and kept.
        touch(view, 3 * view.getWidth() / 4f, view.getHeight() / 2f);
        idleFor(600);
        assertEquals(1, panel.selectedIndex);
        tap(text(puzzle, "右转"));
        tap(text(puzzle, "右转"));
        // Done keeps the 180 degrees and closes the panel.
        tap(text(puzzle, "完成"));
        idleFor(600);
        assertEquals(180f, puzzle.beans.get(1).getRotate(), 0f);
        assertEquals(0, panel.bottomLayout.getHeight());

        // Piece 0 replaced by photo 2 (340 wide), picked alone (the media store answers afresh).
        photos(3);
        touch(view, view.getWidth() / 4f, view.getHeight() / 2f);
        idleFor(600);
        tap(text(puzzle, "替换"));
        // Replacement takes a single pick with no confirm tap.
        pick(next(puzzle, PhotoPickerActivity.class), 2);
        assertEquals(340, puzzle.beans.get(0).getBitmap().getWidth());
        // The photo is swapped, not the piece count.
        assertEquals(2, view.getPuzzlePieces().size());
    }

    @Test
    public void aPhotoThatCannotBeDecodedClosesTheEditor() throws Exception {
        // As on a device: bytes that are no image decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        List<String> paths = photos(3);
        try (FileOutputStream out = new FileOutputStream(paths.get(1))) {
            // Photo 1 is overwritten with text, so decoding it fails.
            out.write("not an image".getBytes());
        }
        // No pieces ever appear, so collage returns once the editor is finishing.
        PuzzleActivity puzzle = collage(3);
        assertEquals("图片异常！", toast());
        assertTrue(puzzle.isFinishing());
    }

    @Test
    public void theDoneScreenSharesTheFileAndStartsAgainOrGoesHome() throws Exception {
        photos(2);
        PuzzleActivity puzzle = collage(2);
        tap(puzzle, R.id.iv_make);
        PuzzleDoneActivity done = next(puzzle, PuzzleDoneActivity.class);
        File saved = new File(record(done).getPuzzle_image());

        tap(done, R.id.tv_share);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share URI comes from the utilcode file provider, and reading it yields the whole
        // saved file.
        assertEquals(done.getPackageName() + ".utilcode.provider", stream.getAuthority());
        try (InputStream in = done.getContentResolver().openInputStream(stream)) {
            assertEquals(saved.length(), in.readAllBytes().length);
        }

        // Again: a new pick makes a new collage (the media store answers the new picker afresh).
        photos(2);
        // Again opens a picker straight from the done screen, and the done screen then starts the
        // new editor.
        tap(done, R.id.tv_again);
        PhotoPickerActivity picker = next(done, PhotoPickerActivity.class);
        pick(picker, 0, 1);
        tap(picker, com.norrotia.imagepicker.R.id.tv_confirm);
        next(done, PuzzleActivity.class);

        tap(done, R.id.iv_back_home);
        next(done, MainActivity.class);
    }

    @Test
    public void withoutAllFilesAccessTheSaveWaitsForTheSystemPage() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        photos(2);
        PuzzleActivity puzzle = collage(2);
        // With access refused, saving first asks; the confirm in that prompt opens the system page
        // instead of writing.
        tap(puzzle, R.id.iv_make);
        tap(puzzle, R.id.tv_sure);
        Intent settings = shadowOf(puzzle).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        // Nothing is written yet: the output folder does not exist.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-zhaopian").exists());

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Back from the page, even with a canceled result, access is checked again; it is now
        // allowed, so the save goes on to the done screen.
        shadowOf(puzzle).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idleFor(100);
        next(puzzle, PuzzleDoneActivity.class);
    }
}
