/*
 * Walks the template feature from the home screen through the template grid to the editor and the
 * done screen, under Robolectric. setUp resets static fields of TemPuzzleFragment and
 * PermissionHelper and sets up external storage with all-files access left ungranted, and it
 * registers the test on EventBus so that posted event codes collect in events. The helpers find
 * views along a fixed path: templates opens the grid screen, grid and tile reach a page and a
 * tile, and freeTemplate opens tile (0, 0) in the editor. The editor's template item 0 is the
 * photo slot and item 1 is the text, as one test checks for every title. assertTurn and
 * shownBitmap read the slot's only puzzle piece through private fields.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.await;
import static com.raldator.jigsawpuzzleassistant.AppDriver.grant;
import static com.raldator.jigsawpuzzleassistant.AppDriver.idleFor;
import static com.raldator.jigsawpuzzleassistant.AppDriver.keyboard;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.text;
import static com.raldator.jigsawpuzzleassistant.AppDriver.touch;
import static com.raldator.jigsawpuzzleassistant.AppDriver.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.google.gson.Gson;
import com.raldator.jigsawpuzzleassistant.template.bean.PlayBean;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.db.datadb.DataDB;
import app.event.MessageEvent;
import app.permission.dialog.PermissionHelper;
import io.realm.Realm;
import support.util.PreferenceHelper;

/** Browse the templates, edit one (photo, text, filter, turns, undo/redo), save it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    /** Event codes the app posted while a test ran. */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        // TemPuzzleFragment and PermissionHelper keep the fields below as statics that outlive a
        // test's activities, so each test puts them back before launching anything.
        AppDriver.reset();
        TemPuzzleFragment.imageGroups.clear();
        TemPuzzleFragment.selectedIndex = 0;
        PermissionHelper.dialogShowing = false;
        // As on a device: all-files access is the user's to give (MANAGE_EXTERNAL_STORAGE).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        // The app-ops shadow looks modes up by uid and package, so this uid must map to the app's
        // package for the mode below to apply.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // MODE_DEFAULT leaves all-files access ungranted until a test grants
        // MANAGE_EXTERNAL_STORAGE itself.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Registration is matched by the unregister in tearDown; without it the default bus would
        // keep this test instance and deliver events to it after the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppDriver.camerasOff();
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        // Stores only the code in what; the save test looks for 777 in this list.
        events.add(event.what);
    }

    @Test
    public void aFreeTemplateFromHomeGetsANewPhotoAndTextAndIsSaved() throws Exception {
        // One photo is prepared before the screen opens; its path is decoded later to compare
        // sizes with what the slot shows.
        List<String> photos = AppDriver.photos(1);
        TemPuzzleActivity screen = templates();
        tap(tile(screen, 0, 0));
        TemPuzzleEditActivity edit = next(screen, TemPuzzleEditActivity.class);
        assertEquals("惊艳时光", edit.getIntent().getStringExtra("title"));
        assertEquals(View.VISIBLE, edit.cl_tem.getVisibility());

        selectSlot(edit);
        // Replacing a photo goes through a confirm dialog (tv_sure) and a permission grant before
        // the picker opens.
        tap(edit, R.id.tv_replace);
        tap(edit, R.id.tv_sure);
        grant(edit);
        PhotoPickerActivity picker = next(edit, PhotoPickerActivity.class);
        AppDriver.pick(picker, 0);
        idleFor(50);
        Bitmap photo = BitmapFactory.decodeFile(photos.get(0));
        // Comparing "WxH" strings checks both dimensions in one assertion and prints both sizes
        // when they differ.
        assertEquals(photo.getWidth() + "x" + photo.getHeight(), shownBitmap(edit).getWidth() + "x" + shownBitmap(edit).getHeight());
        tap(text(edit, "完成"));
        idleFor(600);

        editText(edit, "夏日");
        assertEquals("夏日", textView(edit).getText().toString());

        tap(edit, R.id.iv_edit_save);
        // Saving asks for confirmation, then the runtime permission, then all-files access on the
        // system screen.
        tap(edit, R.id.tv_sure);
        grant(edit);
        Intent allFiles = allFilesScreen(edit);
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Access is granted before the result arrives, as it would be when the user comes back
        // from the system screen.
        shadowOf(edit).receiveResult(allFiles, Activity.RESULT_OK, null);
        // The done screen is awaited rather than read at once, because it starts only after the
        // save completes.
        await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        PuzzleDoneActivity done = next(edit, PuzzleDoneActivity.class);

        assertTrue(done.isTemplate);
        DataDB row = Realm.getDefaultInstance().where(DataDB.class)
                .equalTo("create_date", done.getIntent().getLongExtra("create_date", 0)).findFirst();
        assertEquals(2, row.getType());
        File png = new File(row.getTem_puzzle_image());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintu-mubanzhushou"), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        // The saved picture's width is 1080 px whatever the source photo's size.
        assertEquals(1080, BitmapFactory.decodeFile(png.getPath()).getWidth());
        assertTrue(events.contains(777));
    }

    @Test
    public void aTabShowsItsOwnTemplatesAndATileOpensItsTitle() throws Exception {
        TemPuzzleActivity screen = templates();
        // For each tab, tapping its label selects the same page index, that page's grid holds one
        // tile per title in groups[tab], and its first thumbnail loads.
        for (int tab = 0; tab < TemPuzzleFragment.categoryLabels.length; tab++) {
            tap(text(screen, TemPuzzleFragment.categoryLabels[tab]));
            idleFor(500);
            assertEquals(tab, screen.puzzleFragment.vp_list.getCurrentItem());
            RecyclerView grid = grid(screen, tab);
            assertEquals(TemPuzzleFragment.groups[tab].length, grid.getAdapter().getItemCount());
            ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.iv_img);
            await(() -> thumbnail.getDrawable() != null);
        }
        // Every title in every group needs a .jpg asset and a json_<title>.json whose item 0 is an
        // image and item 1 is text, which is what slot and textView rely on; the title is the
        // assertion message.
        for (String[] group : TemPuzzleFragment.groups) {
            for (String title : group) {
                screen.getAssets().open(title + ".jpg").close();
                TemBean tem = new Gson().fromJson(new InputStreamReader(
                        screen.getAssets().open("json_" + title + ".json"), StandardCharsets.UTF_8), TemBean.class);
                assertEquals(title, "image", tem.getItems().get(0).getType());
                assertEquals(title, "text", tem.getItems().get(1).getType());
            }
        }
        tap(text(screen, TemPuzzleFragment.categoryLabels[3]));
        idleFor(500);
        tap(tile(screen, 3, 1));
        TemPuzzleEditActivity edit = next(screen, TemPuzzleEditActivity.class);
        // Tab 3's second tile opens weddingTemplates[1], which is both the title extra and the
        // text the template starts with.
        assertEquals(TemPuzzleFragment.weddingTemplates[1], edit.getIntent().getStringExtra("title"));
        assertEquals(TemPuzzleFragment.weddingTemplates[1], textView(edit).getText().toString());
    }

    @Test
    public void aLockedTemplateOpensOnlyOnceUnlockedOrForVip() throws Exception {
        TemPuzzleActivity screen = templates();
        String locked = TemPuzzleFragment.featuredTemplates[2];
        tap(tile(screen, 0, 2));
        // A locked tile starts nothing and shows the unlock dialog with the tapped title instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(locked, ((TextView) view(screen, R.id.tv_title)).getText().toString());

        // The free unlock spins, then asks for a rewarded video: with no ad the spin and the
        // loading dialog close, the unlock dialog stays and nothing is stored.
        tap(screen, R.id.tv_free);
        assertNull(view(screen, R.id.iv_rote));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(view(screen, R.id.tv_free));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The unlock is stored as a boolean preference keyed by the template title itself.
        assertFalse(PreferenceHelper.getInstance().getBoolean(locked, false));

        // A video watched to the end unlocks the tapped title, the tips overlay showing.
        BFYAdMethod.rewardVideoWatched = true;
        // With rewardVideoWatched set, the same button now closes the dialog and stores the
        // unlock.
        tap(screen, R.id.tv_free);
        assertNull(view(screen, R.id.tv_free));
        assertTrue(PreferenceHelper.getInstance().getBoolean(locked, false));
        assertEquals(View.VISIBLE, screen.puzzleFragment.cl_show_ad_over_tips.getVisibility());
        tap(tile(screen, 0, 2));
        assertEquals(locked, next(screen, TemPuzzleEditActivity.class).getIntent().getStringExtra("title"));

        // The fourth featured tile is locked as well, but once isVip is true the same tap opens it
        // without any unlock step.
        tap(tile(screen, 0, 3));
        assertNull(shadowOf(screen).getNextStartedActivity());
        PreferenceHelper.getInstance().put("isVip", true);
        tap(tile(screen, 0, 3));
        assertEquals(TemPuzzleFragment.featuredTemplates[3], shadowOf(screen).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void turnsMirrorAndFlipActOnTheSlotAndCancelDropsThem() throws Exception {
        TemPuzzleEditActivity edit = freeTemplate();
        selectSlot(edit);
        tap(edit, R.id.tv_to_left);
        // A turn of θ degrees puts cos θ, -sin θ, sin θ, cos θ in these four places, so 0, 1, -1,
        // 0 means sin θ = -1, a turn of -90, as getRotation confirms below.
        assertTurn(edit, 0, 1, -1, 0);
        tap(edit, R.id.tv_mirror);
        // Mirror negates the first row (skewX 1 to -1); flip then negates the second (skewY -1 to
        // 1).
        assertTurn(edit, 0, -1, -1, 0);
        tap(edit, R.id.tv_flip);
        assertTurn(edit, 0, -1, 1, 0);
        ActivityRecordBean record = newest(edit.tem.getItems().get(0));
        assertEquals(-90, record.getRotation());
        assertTrue(record.isMirror() && record.isFlip());

        tap(text(edit, "取消"));
        idleFor(600);
        // Cancel returns the slot to the identity matrix and drops every record after the first.
        assertTurn(edit, 1, 0, 0, 1);
        assertEquals(1, edit.tem.getItems().get(0).getActivityRecordBeans().size());

        selectSlot(edit);
        tap(edit, R.id.tv_to_right);
        // A right turn alone gives 0, -1, 1, 0, which is +90 degrees and the same matrix as left,
        // mirror and flip together, since mirror plus flip is a 180-degree turn (-90 + 180 = 90).
        assertTurn(edit, 0, -1, 1, 0);
    }

    @Test
    public void aFilterRedrawsTheSlotAndCancelRestoresThePhoto() throws Exception {
        TemPuzzleEditActivity edit = freeTemplate();
        selectSlot(edit);
        tap(text(edit, "滤镜"));
        RecyclerView filters = (RecyclerView) view(edit, R.id.rl_filter);
        // The filter at adapter position 2 is stored as filter_style 2 with intensity 90.
        tap(filters.findViewHolderForAdapterPosition(2).itemView);
        idleFor(50);
        ActivityRecordBean record = newest(edit.tem.getItems().get(0));
        assertEquals(2, record.getFilter_style());
        assertEquals(90, record.getIntensity());
        // assertNotSame compares identity: after filtering, the slot shows a new bitmap object
        // rather than the one from the first record.
        assertNotSame(edit.tem.getItems().get(0).getActivityRecordBeans().get(0).getBitmap(edit), shownBitmap(edit));
        assertEquals(View.VISIBLE, view(edit, R.id.ll_seekbar).getVisibility());

        tap(text(edit, "取消"));
        idleFor(600);
        List<ActivityRecordBean> records = edit.tem.getItems().get(0).getActivityRecordBeans();
        assertEquals(1, records.size());
        // After cancel, the slot shows the very bitmap object of the only remaining record.
        assertSame(records.get(0).getBitmap(edit), shownBitmap(edit));
    }

    @Test
    public void undoAndRedoStepThroughTheSavedEdits() throws Exception {
        TemPuzzleEditActivity edit = freeTemplate();
        String title = textView(edit).getText().toString();
        // An alpha of 0.4 marks the undo or redo button as having nothing to step to, and 1 marks
        // it active; the zero delta makes the match exact.
        assertEquals(0.4f, edit.iv_edit_back.getAlpha(), 0f);
        selectSlot(edit);
        tap(edit, R.id.tv_to_right);
        tap(text(edit, "完成"));
        idleFor(600);
        editText(edit, "夏日");
        assertEquals(1f, edit.iv_edit_back.getAlpha(), 0f);
        assertEquals(0.4f, edit.iv_edit_forward.getAlpha(), 0f);

        // Undo steps back in reverse order: first the text edit, then the turn.
        tap(edit, R.id.iv_edit_back);
        idleFor(50);
        assertEquals(title, textView(edit).getText().toString());
        assertTurn(edit, 0, -1, 1, 0);
        tap(edit, R.id.iv_edit_back);
        idleFor(50);
        assertTurn(edit, 1, 0, 0, 1);
        assertEquals(0.4f, edit.iv_edit_back.getAlpha(), 0f);
        tap(edit, R.id.iv_edit_back);
        // A third undo at the start of the history is a no-op and leaves the button at 0.4.
        assertEquals(0.4f, edit.iv_edit_back.getAlpha(), 0f);

        tap(edit, R.id.iv_edit_forward);
        // Two redos replay both edits in their original order, after which redo is inactive again.
        tap(edit, R.id.iv_edit_forward);
        idleFor(50);
        assertEquals("夏日", textView(edit).getText().toString());
        assertTurn(edit, 0, -1, 1, 0);
        assertEquals(0.4f, edit.iv_edit_forward.getAlpha(), 0f);
    }

    @Test
    public void textKeepsItsLimitAndIsDroppedWhenTheKeyboardClosesUnsaved() throws Exception {
        TemPuzzleEditActivity edit = freeTemplate();
        String title = textView(edit).getText().toString();
        tap(textView(edit));
        keyboard(edit, true);
        edit.et_title.setText("一二三四五六七八九");
        // Of the nine characters set, only eight are kept, and the counter reads 8/8.
        assertEquals(8, edit.et_title.getText().length());
        assertEquals("8/8", edit.tv_text_num.getText().toString());
        // A character typed in the middle past the limit is the one dropped, the cursor staying.
        edit.et_title.getText().insert(2, "十");
        assertEquals("一二三四五六七八", edit.et_title.getText().toString());
        assertEquals(2, edit.et_title.getSelectionStart());
        // Closing the keyboard without tv_save_edit_text restores the old text, and undo staying
        // at 0.4 shows that no record was added.
        keyboard(edit, false);
        assertEquals(title, textView(edit).getText().toString());
        assertEquals(0.4f, edit.iv_edit_back.getAlpha(), 0f);
    }

    @Test
    public void withoutAllFilesAccessNothingIsSavedAndTheExplainerShowsOnce() throws Exception {
        // Read and write are granted up front, so all-files access is the only thing missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TemPuzzleEditActivity edit = freeTemplate();
        tap(edit, R.id.iv_edit_save);
        tap(edit, R.id.tv_sure);
        grant(edit);
        // The system screen returns without the access being granted.
        shadowOf(edit).receiveResult(allFilesScreen(edit), Activity.RESULT_CANCELED, null);
        assertEquals("当前功能需要所有文件访问权限！", AppDriver.toast());

        tap(edit, R.id.iv_edit_save);
        // The second save skips the confirm dialog and only points to system settings.
        assertNull(view(edit, R.id.tv_sure));
        assertEquals("请到系统设置开启所有文件访问权限", AppDriver.toast());
        // Sleeps 300 ms of real time and then idles, giving any pending save a chance to start an
        // activity or create the folder before the two checks that neither happened.
        Thread.sleep(300);
        idleFor(50);
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintu-mubanzhushou").exists());
    }

    @Test
    public void aRemoteTemplateListThatFailsToParseKeepsTheLastImportAndIsTriedAgain() throws Exception {
        // Starting from an empty PlayBean table makes the count at the end depend on this test
        // alone.
        LitePal.deleteAll(PlayBean.class);
        // The first %s fills the version and the second the item list, which is itself JSON text
        // inside a string; classes stays 'c' for every row.
        String list = "{'classes':'c','version':'%s','item':'%s'}";
        BFYConfig.params.put("playCosplayClassesNew",
                String.format(list, "1", "[{\"name\":\"a\",\"isVip\":\"true\"},{\"name\":\"b\",\"isVip\":\"false\"}]"));
        AppDriver.home();
        // A list that fails to parse leaves 4Version at 1, so the same version 2 is tried again on
        // the next home launch.
        BFYConfig.params.put("playCosplayClassesNew", String.format(list, "2", "not a list"));
        AppDriver.home();
        assertEquals("1", PreferenceUtil.getString("4Version", ""));
        BFYConfig.params.put("playCosplayClassesNew", String.format(list, "2", "[{\"name\":\"c\",\"isVip\":\"true\"}]"));
        AppDriver.home();
        assertEquals("2", PreferenceUtil.getString("4Version", ""));
        // deleteAll returns the rows it removed: 1 means the two rows from version 1 were replaced
        // by the single row of version 2.
        assertEquals("the new list replaced the old", 1, LitePal.deleteAll(PlayBean.class, "classes = ?", "c"));
    }

    /** From home to the template screen, its pages built once the list loader is done. */
    private static TemPuzzleActivity templates() throws Exception {
        MainActivity home = AppDriver.home();
        tap(home, R.id.tv_main_first);
        TemPuzzleActivity screen = next(home, TemPuzzleActivity.class);
        // Tiles exist only once the pager has an adapter; the extra 100 ms lets its pages lay out.
        await(() -> screen.puzzleFragment.vp_list.getAdapter() != null);
        idleFor(100);
        return screen;
    }

    /** The system's all-files-access screen that the editor opened for its result. */
    private static Intent allFilesScreen(TemPuzzleEditActivity edit) {
        Intent intent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", intent.getAction());
        // This also pops the same intent from the plain started-activity queue, so the next call
        // to next or getNextStartedActivity meets whatever the editor starts afterwards.
        assertEquals(intent, shadowOf(edit).getNextStartedActivity());
        return intent;
    }

    private static TemPuzzleEditActivity freeTemplate() throws Exception {
        TemPuzzleActivity screen = templates();
        tap(tile(screen, 0, 0));
        return next(screen, TemPuzzleEditActivity.class);
    }

    private static RecyclerView grid(TemPuzzleActivity screen, int page) {
        // The pager's first child is the RecyclerView that holds one item per page.
        RecyclerView pages = (RecyclerView) screen.puzzleFragment.vp_list.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_list);
    }

    private static View tile(TemPuzzleActivity screen, int page, int position) {
        // findViewHolderForAdapterPosition gives null for a tile that is not laid out, so the
        // caller fails there if that page or position is not on screen.
        return grid(screen, page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the photo slot; the piece panel opens. */
    private static void selectSlot(TemPuzzleEditActivity edit) {
        touch(slot(edit));
        // The piece panel's appearance is waited out with 600 ms of looper time.
        idleFor(600);
    }

    private static PuzzleView slot(TemPuzzleEditActivity edit) {
        return edit.tem.getItems().get(0).getPuzzleVie();
    }

    private static TextView textView(TemPuzzleEditActivity edit) {
        return edit.tem.getItems().get(1).getCustomTextView();
    }

    /** Taps the template's text, types over it and saves, the keyboard coming and going. */
    private static void editText(TemPuzzleEditActivity edit, String text) {
        tap(textView(edit));
        keyboard(edit, true);
        edit.et_title.setText(text);
        tap(edit, R.id.tv_save_edit_text);
        keyboard(edit, false);
    }

    private static ActivityRecordBean newest(TemBean.ItemsBean item) {
        // The last record is the newest edit; the list is never empty here because each item
        // starts with one record.
        return item.getActivityRecordBeans().get(item.getActivityRecordBeans().size() - 1);
    }

    /** The picture the slot shows (the puzzle view keeps it on its one piece). */
    private static Bitmap shownBitmap(TemPuzzleEditActivity edit) {
        // Each template's slot has a single puzzle piece, so index 0 is the one shown.
        return ReflectionHelpers.getField(slot(edit).getPuzzlePieces().get(0), "bitmap");
    }

    /** The slot picture's turn as the 2x2 part of its matrix: scaleX, skewX, skewY, scaleY. */
    private static void assertTurn(TemPuzzleEditActivity edit, float... expected) {
        Matrix matrix = ReflectionHelpers.getField(slot(edit).getPuzzlePieces().get(0), "transform");
        float[] v = new float[9];
        matrix.getValues(v);
        // Indices 0, 1, 3 and 4 of the row-major 3x3 array are scaleX, skewX, skewY and scaleY.
        // The 0.01 tolerance absorbs float trig, where cos of 90 degrees comes out near 0 but not
        // exactly 0.
        assertArrayEquals(expected, new float[]{v[0], v[1], v[3], v[4]}, 0.01f);
    }
}
