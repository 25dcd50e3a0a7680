/*
 * Robolectric tests drive the app from the home screen through the photo picker into the cut
 * screen, then save and check the stored Realm row, the piece files on external storage and the
 * done screen. AppDriver's static helpers tap views, fetch the next started activity and idle the
 * main looper, so each step depends on the previous one having started its activity. The Overlay
 * canvas records what the cut screen's frame view draws, which lets gap, corner and border counts
 * be compared with the saved pieces. The nested shadow and provider classes replace
 * file-descriptor image decoding and the media store while sharing.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.idle;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.view;
import static org.junit.Assert.assertArrayEquals;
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
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.db.datadb.DataDB;
import app.event.MessageEvent;
import app.permission.dialog.PermissionHelper;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;

/** Cut one photo into a grid, save the pieces, the cut done screen. */
@RunWith(RobolectricTestRunner.class)
public class CutPicTest {
    /**
     * Granting these before home opens lets the cut button go straight to the picker instead of
     * showing the explainer and the permission request.
     */
    private static final String[] HOME_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Paths of the photos AppDriver places for the picker; the picker's item 0 is the one that is
     * cut.
     */
    private List<String> photos;

    @Before
    public void setUp() {
        // Runs first so every later step starts from the driver's reset state.
        AppDriver.reset();
        // A static field, so it is cleared here before each test rather than left from an earlier
        // one.
        PermissionHelper.dialogShowing = false;
        // Registers external storage with the shadow environment; the saved pieces are expected in
        // a folder under this directory.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Maps this process's uid to the app package so the app-ops mode set by allFilesAccess is
        // found for that uid and package.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // Granted by default; only the test that saves without all-files access turns it off.
        allFilesAccess(true);
    }

    @After
    public void tearDown() {
        AppDriver.camerasOff();
    }

    @Test
    public void cutFromHomeThroughTheExplainerSavesNinePieces() throws Exception {
        main = AppDriver.home();
        photos = AppDriver.photos(1);
        // With no permissions granted yet, the cut button first shows the explainer, whose confirm
        // button sends the request checked next.
        tap(main, R.id.tv_main_four);
        tap(main, R.id.tv_sure);
        assertEquals(2001, shadowOf(main).getLastRequestedPermission().requestCode);
        AppDriver.grant(main);
        CutPicActivity cut = pickPhoto(next(main, PhotoPickerActivity.class));

        Bitmap shown = ((BitmapDrawable) cut.cropImageView.getDrawable()).getBitmap();
        // The cut screen shows a 300 by 200 bitmap in its crop view.
        assertArrayEquals(new int[]{300, 200}, new int[]{shown.getWidth(), shown.getHeight()});
        Overlay overlay = overlay(cut);
        // A 3 by 3 grid draws two tall gap rectangles between columns and two wide ones between
        // rows, as Overlay.drawRect sorts them.
        assertEquals("3 columns", 2, overlay.verticalGaps);
        assertEquals("3 rows", 2, overlay.horizontalGaps);

        CutPicDoneActivity done = save(cut);
        DataDB row = row(done);
        assertEquals(0, row.getType());
        String[] pieces = row.getCut_pic_small_images().split(",");
        // The default style cuts 9 pieces, stored as one comma-separated string of file paths.
        assertEquals(9, pieces.length);
        File dir = new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-jiugongge");
        for (String piece : pieces) {
            assertEquals(dir, new File(piece).getParentFile());
            // Each piece is a third of the 198-pixel cut: 198 / 3 = 66.
            assertArrayEquals(new int[]{66, 66}, size(piece));
        }
        assertEquals(dir, new File(row.getCut_pic_image()).getParentFile());
        int[] big = size(row.getCut_pic_image());
        // 4dp of gap on a 320-pixel screen, scaled to the 198-pixel cut, gives 2 pixels.
        assertArrayEquals("three pieces and two gaps", new int[]{202, 202}, big);
        assertNotNull(done.iv_image.getDrawable());
    }

    @Test
    public void eachGridStyleSetsTheOverlayAndTheCut() throws Exception {
        CutPicActivity cut = cutScreen();
        RecyclerView styles = (RecyclerView) view(cut, R.id.rl_style);
        // Indexed by style % 5 as {columns, rows}; styles 5 to 9 repeat 0 to 4 with rounded
        // pieces.
        int[][] grids = {{3, 3}, {1, 3}, {2, 3}, {1, 2}, {2, 2}};
        // Counting down visits the rounded styles before the square ones, so each tap changes the
        // grid and the corner count at once.
        for (int style = 9; style >= 0; style--) {
            tap(item(styles, style).findViewById(R.id.tv_title));
            Overlay overlay = overlay(cut);
            int[] grid = grids[style % 5];
            String name = "style " + style;
            assertEquals(name, grid[0] - 1, overlay.verticalGaps);
            assertEquals(name, grid[1] - 1, overlay.horizontalGaps);
            // A rounded style draws one path per piece, so 3 by 3 expects 9; square styles draw
            // none.
            assertEquals(name + " rounds its pieces", style >= 5 ? grid[0] * grid[1] : 0, overlay.roundCorners);
        }
        // Style 2 is 2 columns by 3 rows, giving 6 pieces of 100 by 66 pixels.
        tap(item(styles, 2).findViewById(R.id.tv_title));
        String[] pieces = row(save(cut)).getCut_pic_small_images().split(",");
        assertEquals(6, pieces.length);
        assertArrayEquals("2 columns by 3 rows", new int[]{100, 66}, size(pieces[0]));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void borderWidthAndColourReachTheOverlayAndThePieces() throws Exception {
        CutPicActivity cut = cutScreen();
        View seekbar = view(cut, R.id.seekbar);
        // Dragging from the left edge to the full width moves the seekbar to its maximum, shown as
        // 20.
        drag(seekbar, seekbar.getWidth());
        assertEquals("20", ((TextView) view(cut, R.id.tv_num)).getText().toString());
        RecyclerView swatches = (RecyclerView) view(cut, R.id.rv_color);
        // Swatch 4 is the one ticked when the screen opens.
        View ticked = item(swatches, 4);
        assertTrue(ticked.findViewById(R.id.iv_select).isShown());
        assertEquals("the ticked swatch is the colour in use", colour(ticked), overlay(cut).borderColour);
        View swatch = item(swatches, 7);
        tap(swatch);
        int colour = colour(swatch);

        Overlay overlay = overlay(cut);
        // One border per piece of the 3 by 3 grid, recorded by Overlay.border.
        assertEquals(9, overlay.borders);
        assertEquals(colour, overlay.borderColour);
        // A square piece is stroked on its edge (half of the 20% shows), a round one with half the
        // percent inside it: the overlay shows the border's share of the cell as the piece has it.
        assertEquals(overlay.borderShare, borderShare(row(save(cut)).getCut_pic_small_images().split(",")[0], colour), 0.02f);
        // Style 5 is the rounded 3 by 3 grid.
        tap(item((RecyclerView) view(cut, R.id.rl_style), 5).findViewById(R.id.tv_title));
        float round = overlay(cut).borderShare;

        String[] pieces = row(save(cut)).getCut_pic_small_images().split(",");
        // A round piece grows by half of 10% of 66: 66 + 3.3 gives 69 pixels.
        assertArrayEquals("66 + 10% / 2", new int[]{69, 69}, size(pieces[0]));
        assertEquals(round, borderShare(pieces[0], colour), 0.02f);
        assertEquals("a round piece's corner stays clear", 0,
                Color.alpha(BitmapFactory.decodeFile(pieces[0]).getPixel(0, 0)));
    }

    @Test
    public void theResizeEventScalesTheShownPhoto() throws Exception {
        CutPicActivity cut = cutScreen();
        // Event type 3 carries "width,height" to rescale the shown photo.
        EventBus.getDefault().post(new MessageEvent(3, "120,80"));
        idle();
        Bitmap shown = ((BitmapDrawable) cut.cropImageView.getDrawable()).getBitmap();
        assertArrayEquals(new int[]{120, 80}, new int[]{shown.getWidth(), shown.getHeight()});
        // "0,0" brings back the decoded source bitmap instead of a scaled copy.
        EventBus.getDefault().post(new MessageEvent(3, "0,0"));
        idle();
        assertEquals(cut.sourceBitmap, ((BitmapDrawable) cut.cropImageView.getDrawable()).getBitmap());
    }

    @Test
    public void savingWithoutAllFilesAccessAsksForItFirst() throws Exception {
        allFilesAccess(false);
        CutPicActivity cut = cutScreen();
        tap(cut, R.id.iv_make);
        tap(cut, R.id.tv_sure);
        // Confirming the explainer opens the all-files-access settings page for result with
        // request code 133.
        ShadowActivity.IntentForResult settings = shadowOf(cut).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());
        assertEquals(133, settings.requestCode);
        assertEquals(settings.intent, shadowOf(cut).getNextStartedActivity());

        // The result code is cancelled in both calls; what changes the outcome is the app-op mode
        // at the time of the call.
        cut.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertNull("not granted: no cut", shadowOf(cut).peekNextStartedActivity());
        assertEquals("当前功能需要管理全部文件权限！", AppDriver.toast());

        // Now granted, the same cancelled result goes on to cut and open the done screen.
        allFilesAccess(true);
        cut.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        next(cut, CutPicDoneActivity.class);
    }

    @Test
    public void aPhotoTooSmallToCutIsRefused() throws Exception {
        shadowOf(app).grantPermissions(HOME_PERMISSIONS);
        main = AppDriver.home();
        photos = AppDriver.photos(1);
        Bitmap tiny = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Overwrites the photo the picker will hand over with a 2 by 2 image.
        try (FileOutputStream out = new FileOutputStream(photos.get(0))) {
            tiny.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(main, R.id.tv_main_four);
        CutPicActivity cut = pickPhoto(next(main, PhotoPickerActivity.class));
        tap(cut, R.id.iv_make);
        idle();
        assertNull(shadowOf(cut).peekNextStartedActivity());
        assertEquals(app.getString(R.string.cut_pic_image_small), AppDriver.toast());
        // The loading dialog is dismissed after refusing, not left showing.
        assertFalse(cut.loadingDialog.isShowing());
    }

    @Test
    @Config(shadows = FdImageDecoder.class)
    public void theDoneScreenSharesThePiecesAndGoesAgainOrHome() throws Exception {
        CutPicActivity cut = cutScreen();
        CutPicDoneActivity done = save(cut);
        String[] pieces = row(done).getCut_pic_small_images().split(",");
        // A media store that refuses the copies: the pieces go out through the app's own provider.
        Robolectric.buildContentProvider(AppDriver.MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        tap(done, R.id.tv_share);
        // The chooser intent wraps the share intent in EXTRA_INTENT, whose EXTRA_STREAM lists one
        // URI per piece.
        ArrayList<Uri> provided = shadowOf(done).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(pieces.length, provided.size());
        assertEquals(done.getPackageName() + ".fileprovider", provided.get(0).getAuthority());
        // Replaces the refusing provider with one that accepts inserts, so the second share goes
        // through the media store.
        MediaStoreInserts.register();

        tap(done, R.id.tv_share);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(pieces.length, streams.size());
        // One media-store insert per piece.
        assertEquals(pieces.length, MediaStoreInserts.inserted);

        tap(done, R.id.iv_back_home);
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // A fresh photo for the picker opened by "cut again".
        photos = AppDriver.photos(1);
        tap(done, R.id.tv_again);
        PhotoPickerActivity picker = next(done, PhotoPickerActivity.class);
        // The default 9 is what an absent extra would give, so 1 proves the picker was asked for a
        // single photo.
        assertEquals(1, picker.getIntent().getIntExtra("PARAM_MAX_COUNT", 9));
        AppDriver.pick(picker, 0);
        CutPicActivity again = next(done, CutPicActivity.class);
        // The chosen path reaches the new cut screen as FILE_PATH.
        assertEquals(photos.get(0), again.getIntent().getStringExtra("FILE_PATH"));
        assertTrue("the done screen closes", done.isFinishing());
    }

    // ---- steps ----

    /** Home with the permissions already granted: the cut button opens the picker at once. */
    private CutPicActivity cutScreen() throws Exception {
        shadowOf(app).grantPermissions(HOME_PERMISSIONS);
        main = AppDriver.home();
        photos = AppDriver.photos(1);
        tap(main, R.id.tv_main_four);
        return pickPhoto(next(main, PhotoPickerActivity.class));
    }

    /**
     * Uses the field main to find the cut screen, so main must be set before the call.
     */
    private CutPicActivity pickPhoto(PhotoPickerActivity picker) {
        assertEquals(1, picker.getIntent().getIntExtra("PARAM_MAX_COUNT", 9));
        AppDriver.pick(picker, 0);
        return next(main, CutPicActivity.class);
    }

    private static CutPicDoneActivity save(CutPicActivity cut) {
        tap(cut, R.id.iv_make);
        // Lets the save work posted by the make button finish before the done screen is looked up.
        idle();
        return next(cut, CutPicDoneActivity.class);
    }

    private static DataDB row(CutPicDoneActivity done) {
        // Finds the row by the create_date extra of the done screen; a missing extra reads as 0
        // and then fails the null check.
        DataDB row = Realm.getDefaultInstance().where(DataDB.class)
                .equalTo("create_date", done.getIntent().getLongExtra("create_date", 0)).findFirst();
        assertNotNull("saved row", row);
        return row;
    }

    /** "All files access" as the user left it in the system settings. */
    private void allFilesAccess(boolean granted) {
        // MODE_ERRORED stands for a refusal, MODE_ALLOWED for a grant.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static int[] size(String path) {
        assertTrue(path, new File(path).isFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are set without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The share of the piece's width that its left border takes: pixels nearer its colour than the photo's. */
    private static float borderShare(String path, int colour) {
        Bitmap piece = BitmapFactory.decodeFile(path);
        int y = piece.getHeight() / 2;
        // The centre pixel of the middle row is taken as the photo's colour.
        int photo = piece.getPixel(piece.getWidth() / 2, y);
        int x = 0;
        // Walks right from x = 0 while pixels are closer to the border colour; for example 7 such
        // pixels on a 69-wide piece give about 0.10.
        while (distance(piece.getPixel(x, y), colour) < distance(piece.getPixel(x, y), photo)) {
            x++;
        }
        return x / (float) piece.getWidth();
    }

    private static int distance(int a, int b) {
        // Sum of absolute RGB differences; alpha is ignored.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** The list laid out wide enough that every item has a view. */
    private static View item(RecyclerView list, int position) {
        // An exact 4000 by 600 measure and layout gives every item a view holder, so the lookup
        // below finds one for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int colour(View swatch) {
        return ((ColorDrawable) swatch.findViewById(R.id.iv_color).getBackground()).getColor();
    }

    /** A finger down on the view's left edge and up at x. */
    private static void drag(View view, float x) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // All three events share one down time, as a single gesture does; the move and up land at
        // x.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Overlay overlay(CutPicActivity cut) {
        Overlay overlay = new Overlay();
        // Drawing the frame view into the recording canvas fills in the counts read by the tests.
        cut.cropFrameView.draw(overlay);
        return overlay;
    }

    /** What the grid overlay draws: the white gaps, the rounded corners and the piece borders. */
    static final class Overlay extends Canvas {
        /**
         * Tall rectangles, one per gap between columns.
         */
        int verticalGaps;
        /**
         * Wide rectangles, one per gap between rows.
         */
        int horizontalGaps;
        /**
         * Paths drawn, one per rounded piece.
         */
        int roundCorners;
        int borders;
        int borderColour;
        /**
         * Stroke width as a share of the outer width, from the last border drawn.
         */
        float borderShare;

        Overlay() {
            // Backed by a large bitmap so the canvas has a surface for any calls not overridden.
            super(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // A rectangle narrower than it is tall counts as a vertical gap; a square one counts
            // as horizontal.
            if (right - left < bottom - top) {
                verticalGaps++;
            } else {
                horizontalGaps++;
            }
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            // Square pieces' borders are drawn as RectF rectangles, round ones through
            // drawRoundRect below; both count alike.
            border(rect, paint);
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            border(rect, paint);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            roundCorners++;
        }

        private void border(RectF inner, Paint paint) {
            borders++;
            borderColour = paint.getColor();
            // Stroke over inner width plus stroke: a stroke of 10 around a 90-wide inner rectangle
            // gives 10 / 100 = 0.1.
            borderShare = paint.getStrokeWidth() / (inner.width() + paint.getStrokeWidth());
        }
    }

    /**
     * Robolectric's legacy ImageDecoder shadow lacks SDK 35's nCreate(FileDescriptor, long, ...),
     * which MediaStore.Images.Media.insertImage(path) reaches; this one reads the file as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            // Reads the descriptor as a stream with a 16 KB buffer; the length argument is not
            // used.
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
        }
    }

    /** The device's media store, which also takes new images (MediaStore.Images.Media.insertImage). */
    public static class MediaStoreInserts extends AppDriver.MediaStoreProvider {
        /**
         * Counts inserts since the last register call; the share test compares it with the number
         * of pieces.
         */
        static int inserted;

        static void register() {
            // Reset before registering so counts from an earlier share are not included.
            inserted = 0;
            Robolectric.buildContentProvider(MediaStoreInserts.class).create(MediaStore.AUTHORITY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted++;
            // Appends the running count so each insert gets its own URI, such as ".../3" for the
            // third.
            return Uri.withAppendedPath(uri, String.valueOf(inserted));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Backs each inserted URI with a cache file named after its last segment;
                // createNewFile leaves an existing file in place.
                File file = new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment());
                file.createNewFile();
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so other I/O errors are rethrown
                // as one.
                throw new FileNotFoundException(e.getMessage());
            }
        }
    }
}
