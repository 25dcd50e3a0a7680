/*
 * Robolectric tests for the settings page and the pages it opens: the records grid with its
 * RecordActivity pager, the profile editor with its avatar picker, uCrop step and nickname, the
 * Set and About pages, and the VIP page. Records are seeded as DataDB rows inserted straight into
 * Realm, with PNG files written under the app's folder on external storage. The tests then check
 * what the app shows, shares, deletes and stores in preferences. setUp clears the rows, the
 * fragment and permission-dialog statics and the driver's state. Remote settings such as prices
 * and update versions are put into BFYConfig.params before the page reads them. MediaRows stands
 * in for the media store in the delete test and records which ids were deleted.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.await;
import static com.raldator.jigsawpuzzleassistant.AppDriver.toast;
import static com.raldator.jigsawpuzzleassistant.AppDriver.home;
import static com.raldator.jigsawpuzzleassistant.AppDriver.idle;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.BaseEventFragment;
import app.db.datadb.DataDB;
import app.permission.dialog.PermissionHelper;
import app.util.BitmapUtils;
import io.realm.Realm;
import support.util.PreferenceHelper;

/** Records, profile, settings pages, VIP page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * JUnit creates a new test instance for each test method, so each test opens this Realm and
     * uses it both to seed rows and to check what the app left behind.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void setUp() {
        AppDriver.reset();
        // The settings fragment ignores taps within its click window of the previous one, so the
        // window is cleared for the first tap of each test.
        BaseEventFragment.lastClickTime = 0;
        // Rows left over from earlier tests are removed, so the record counts each test checks
        // start from an empty table.
        for (DataDB row : realm.where(DataDB.class).findAll()) {
            row.deleteFromRealm();
        }
        PermissionHelper.dialogShowing = false;
    }

    @After
    public void tearDown() {
        AppDriver.camerasOff();
    }

    /** An image file as a save writes it, under the app's folder on external storage. */
    private static String image(String name, int color) throws Exception {
        // Images go into the folder the app saves to, and each is a solid-colour 120 by 80 PNG
        // written at quality 100.
        File dir = new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-zhaopian");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A DataDB row as a save inserts it. */
    private DataDB row(int type, long date, String image, String smalls) {
        DataDB row = new DataDB();
        row.setType(type);
        row.setCreate_date(date);
        // The type decides which column gets the image: 0 is a cut with its comma-separated small
        // images, 1 is a puzzle, and anything else is a template.
        if (type == 0) {
            row.setCut_pic_image(image);
            row.setCut_pic_small_images(smalls);
        } else if (type == 1) {
            row.setPuzzle_image(image);
        } else {
            row.setTem_puzzle_image(image);
        }
        // Each row is inserted in its own committed transaction, so it is visible to the app
        // before the settings page loads.
        realm.beginTransaction();
        realm.insert(row);
        realm.commitTransaction();
        return row;
    }

    private static SettingActivity settings() {
        MainActivity home = home();
        tap(home, R.id.iv_setting);
        return next(home, SettingActivity.class);
    }

    /** Taps a view of the settings page, whose listener keeps its own 1 s window. */
    private static void tapFragment(Activity activity, int id) {
        // Clearing the window lets taps follow each other directly; for example, settings()
        // followed at once by tapFragment would otherwise fall inside the fragment's one-second
        // window and be dropped.
        BaseEventFragment.lastClickTime = 0;
        tap(activity, id);
    }

    private static RecyclerView grid(Activity activity) {
        RecyclerView grid = (RecyclerView) view(activity, R.id.rv_record);
        // The grid is measured and laid out at 720 by 1280 so it binds its view holders; without a
        // layout, findViewHolderForAdapterPosition would find none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        return grid;
    }



    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void recordsListNewestFirstAndOpenInThePager() throws Exception {
        long now = new Date().getTime();
        row(1, now - 5000, image("old.png", Color.RED), null);
        String big = image("cut.png", Color.BLUE);
        // This cut row is 5 s newer than the puzzle row, so it comes first in the grid, and its
        // two small images make three pages.
        row(0, now, big, image("s1.png", Color.GREEN) + "," + image("s2.png", Color.YELLOW));
        SettingActivity settings = settings();
        assertEquals("共 2 个作品", text(settings, R.id.tv_num));
        RecyclerView grid = grid(settings);
        assertEquals(2, grid.getAdapter().getItemCount());
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        RecordActivity record = next(settings, RecordActivity.class);
        assertEquals(big, record.imagePaths.get(0));
        // The pager counts the big image plus the two small ones, so it starts at 1/3 and shows
        // 3/3 after moving to item 2.
        assertEquals("1/3", text(record, R.id.tv_page_num));
        record.vp_record.setCurrentItem(2, false);
        idle();
        assertEquals("3/3", text(record, R.id.tv_page_num));
        // The bottom image loads off the main thread, so the test waits for a bitmap before
        // sharing.
        await(() -> record.iv_bottom.getDrawable() instanceof BitmapDrawable);

        tap(record, R.id.iv_share);
        Intent chooser = shadowOf(record).getNextStartedActivity();
        // The share tap starts a chooser that wraps the SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.raldator.jigsawpuzzleassistant.fileprovider", stream.getAuthority());
        // The shared stream goes through the app's FileProvider and names the big cut image, even
        // while the pager shows the third page.
        assertTrue(stream.getPath().endsWith("/cut.png"));
    }

    @Test
    public void profileStoresAPickedRoundAvatarAndANickname() throws Exception {
        AppDriver.photos(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_avatar);
        SetInfoActivity info = next(settings, SetInfoActivity.class);
        tap(info, R.id.iv_avatar);
        AppDriver.pick(next(info, PhotoPickerActivity.class), 0);
        // The crop request is read without being taken off the queue, so it can later be matched
        // with the crop's result.
        Intent cropRequest = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertTrue(cropRequest.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        UCropActivity crop = next(info, UCropActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the second child of the crop screen's root view is how the test finishes the
        // crop.
        tap(root.getChildAt(1));
        await(crop::isFinishing);
        // The crop's result is delivered by hand, since Robolectric does not pass it between
        // activities on its own.
        shadowOf(info).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        File avatar = new File(info.avatarPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "拼图助手/拼图助手-头像"), avatar.getParentFile());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(avatar)) {
            assertEquals(4, in.read(head));
        }
        // A PNG file starts with one byte followed by the ASCII letters PNG, so bytes 1 to 3 show
        // the avatar was saved as PNG.
        assertEquals("PNG", new String(head, 1, 3, StandardCharsets.US_ASCII));
        ((EditText) view(info, R.id.et_name)).setText("新昵称");
        tap(info, R.id.iv_save);
        assertTrue(info.isFinishing());
        assertEquals(avatar.getPath(), PreferenceHelper.getInstance().getString("avatar", ""));
        assertEquals("新昵称", PreferenceHelper.getInstance().getString("nickname", ""));
        // The settings page shows the new nickname as soon as the profile page closes.
        assertEquals("新昵称", text(settings, R.id.tv_nickname));
        ImageView shown = (ImageView) view(settings, R.id.iv_avatar);
        // Glide loads the file off the main thread; the placeholder is the default avatar. The
        // round shape itself is not checked: Robolectric's legacy graphics keep no pixels.
        await(() -> shown.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) shown.getDrawable()).getBitmap()).getDescription().contains("ic_avatar_normal"));
    }

    @Test
    public void withoutPermissionsTheAvatarTapAsksFirst() {
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_avatar);
        SetInfoActivity info = next(settings, SetInfoActivity.class);
        tap(info, R.id.iv_avatar);
        // Without permissions, the avatar tap starts nothing and shows the explainer instead.
        assertNull(shadowOf(info).getNextStartedActivity());
        tap(info, R.id.tv_sure);
        assertEquals(2000, shadowOf(info).getLastRequestedPermission().requestCode);
        // This takes the system permission screen's intent off the queue, so the null check after
        // the refusal sees only new starts.
        shadowOf(info).getNextStartedActivity(); // the system's permission screen
        info.onRequestPermissionsResult(2000, PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("当前功能需要获取【相机】和【存储】权限", toast());
        assertNull(shadowOf(info).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A grant delivered later with the same request code still opens the picker.
        info.onRequestPermissionsResult(2000, PERMISSIONS, new int[]{0, 0, 0});
        next(info, PhotoPickerActivity.class);
    }

    @Test
    public void setPageOpensFeedbackScoreShareAndAbout() {
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_setting);
        SetActivity set = next(settings, SetActivity.class);
        tap(set, R.id.ll_feedback);
        assertEquals("https://example.com/feedback", shadowOf(set).getNextStartedActivity().getDataString());
        tap(set, R.id.ll_score);
        // Rating opens a market link built from the app's own package name.
        assertEquals("market://details?id=" + set.getPackageName(), shadowOf(set).getNextStartedActivity().getDataString());
        tap(set, R.id.ll_share);
        // Sharing the app also goes through a chooser that wraps a SEND intent.
        Intent share = shadowOf(set).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        tap(set, R.id.ll_about);
        next(set, AboutActivity.class);
    }

    @Test
    public void aboutPageAnswersEachRow() {
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_setting);
        SetActivity set = next(settings, SetActivity.class);
        assertEquals(View.VISIBLE, view(set, R.id.iv_point).getVisibility());
        tap(set, R.id.ll_about);
        AboutActivity about = next(set, AboutActivity.class);
        // The dot shows on both Set and About until the privacy policy has been opened once.
        assertEquals(View.VISIBLE, view(about, R.id.iv_point).getVisibility());
        tap(about, R.id.push_privacy);
        // Opening the policy stores "1" under PrivacyPolicy, which hides the dot here and on pages
        // opened later.
        assertEquals("1", PreferenceHelper.getInstance().getString("PrivacyPolicy", ""));
        assertEquals(View.GONE, view(about, R.id.iv_point).getVisibility());
        assertEquals("https://example.com/privacy", shadowOf(about).getNextStartedActivity().getDataString());
        // Set and About, opened again, show no dot.
        tapFragment(settings, R.id.iv_setting);
        SetActivity setAgain = next(settings, SetActivity.class);
        assertEquals(View.GONE, view(setAgain, R.id.iv_point).getVisibility());
        tap(setAgain, R.id.ll_about);
        assertEquals(View.GONE, view(next(setAgain, AboutActivity.class), R.id.iv_point).getVisibility());
        tap(about, R.id.push_termsofuse);
        assertEquals("https://example.com/user-agreement", shadowOf(about).getNextStartedActivity().getDataString());
        tap(about, R.id.push_update);
        assertEquals("已是最新版本", toast());
        // With an update_version of "2" in the remote params, the update row opens the market page
        // instead of showing the up-to-date toast.
        BFYConfig.params.put("update_version", "2");
        tap(about, R.id.push_update);
        assertEquals("market://details?id=" + about.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        tap(about, R.id.push_contact);
        ContactUsActivity contact = next(about, ContactUsActivity.class);
        // The pop icon closes the contact page, and the attention page below it, straight away.
        tap(contact, R.id.pop_icon);
        assertTrue(contact.isFinishing());
        tap(about, R.id.push_attention);
        AttentionActivity attention = next(about, AttentionActivity.class);
        tap(attention, R.id.pop_icon);
        assertTrue(attention.isFinishing());
    }

    @Test
    public void vipPageShowsConfiguredPricesAndStaysUnpaid() {
        BFYConfig.params.put("vip_money", "30");
        BFYConfig.params.put("original_price", "100");
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_vip_push);
        VipActivity vip = next(settings, VipActivity.class);
        assertEquals("30", text(vip, R.id.tv_price));
        // The saving is the original price minus the VIP price, 100 minus 30, shown as the decimal
        // 70.0.
        assertEquals("已优惠70.0元", text(vip, R.id.tv_reduce));
        assertEquals("原价：¥100", text(vip, R.id.tv_origin_price));
        tap(vip, R.id.rtl_open_now);
        tap(vip, R.id.tv_restore);
        // Neither buying nor restoring starts anything here, and the user stays non-VIP.
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(vip.isFinishing());
        assertFalse(BitmapUtils.isVip());
    }

    @Test
    public void rowsWhoseFilesAreGoneAreDropped() throws Exception {
        long now = new Date().getTime();
        String puzzle = image("gone.png", Color.RED);
        // The puzzle row is the oldest, and its image file is deleted below.
        row(1, now - 2000, puzzle, null);
        String small = image("s-gone.png", Color.GREEN);
        // This cut row keeps its big image, but one of its two small images is deleted below, and
        // that alone is enough to drop the row.
        row(0, now - 1000, image("big.png", Color.BLUE), image("s-ok.png", Color.GREEN) + "," + small);
        String tem = image("tem.png", Color.GRAY);
        row(2, now, tem, null);
        new File(puzzle).delete();
        new File(small).delete();
        SettingActivity settings = settings();
        // Of the three rows, only the template row still has all its files, so the count, the
        // table and the grid each show one.
        assertEquals("共 1 个作品", text(settings, R.id.tv_num));
        assertEquals(1, realm.where(DataDB.class).findAll().size());
        assertEquals(tem, realm.where(DataDB.class).findFirst().getTem_puzzle_image());
        assertEquals(1, grid(settings).getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesFilesMediaRowsAndTheRecord() throws Exception {
        String big = image("cut.png", Color.BLUE);
        String small = image("s1.png", Color.GREEN);
        // The two paths get media ids 1 and 2 from MediaRows.query, because the id is the path's
        // index plus one.
        MediaRows.paths = new ArrayList<>(List.of(big, small));
        MediaRows.deleted.clear();
        // Creating the provider under the media store authority sends the app's media queries and
        // deletes to MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        row(0, new Date().getTime(), big, small);
        SettingActivity settings = settings();
        tap(grid(settings).findViewHolderForAdapterPosition(0).itemView);
        RecordActivity record = next(settings, RecordActivity.class);
        tap(record, R.id.iv_del);
        tap(record, R.id.tv_sure);
        await(record::isFinishing);
        assertFalse(new File(big).exists());
        assertFalse(new File(small).exists());
        // Both files are removed from the media store by id, in the order the big image and the
        // small image are handled.
        assertEquals(List.of("1", "2"), MediaRows.deleted);
        assertEquals(0, realm.where(DataDB.class).findAll().size());
        assertEquals("删除成功", toast());
    }

    /** A one-image record has no page label; the confirm keeps its own 300 ms click window. */
    @Test
    public void cancelOrAConfirmWithin300msKeepsTheRecord() throws Exception {
        String puzzle = image("p.png", Color.RED);
        row(1, new Date().getTime(), puzzle, null);
        SettingActivity settings = settings();
        tap(grid(settings).findViewHolderForAdapterPosition(0).itemView);
        RecordActivity record = next(settings, RecordActivity.class);
        // With a single image, the page label is hidden.
        assertEquals(View.GONE, view(record, R.id.tv_page_num).getVisibility());
        tap(record, R.id.iv_del);
        // Cancelling closes the dialog, which the missing confirm view shows.
        tap(record, R.id.tv_cancle);
        assertNull(view(record, R.id.tv_sure));
        tap(record, R.id.iv_del);
        // Setting the activity's last click time to now puts the confirm click inside its 300 ms
        // window, so the click is ignored.
        BaseActivity.lastClickTime = System.currentTimeMillis();
        view(record, R.id.tv_sure).performClick();
        // The real sleep lets the dialog's closing, which is timed on the wall clock, run before
        // the test idles.
        Thread.sleep(300);
        idle();
        assertNull(view(record, R.id.tv_sure));
        assertFalse(record.isFinishing());
        assertTrue(new File(puzzle).exists());
        assertEquals(1, realm.where(DataDB.class).findAll().size());
    }

    @Test
    public void nicknameIsCutAtTenAndAnEmptyOneIsRefused() {
        SettingActivity settings = settings();
        tapFragment(settings, R.id.tv_nickname);
        SetInfoActivity info = next(settings, SetInfoActivity.class);
        EditText name = (EditText) view(info, R.id.et_name);
        // The keyboard would cover the field, so the page moves up while it shows, and back after.
        AppDriver.keyboard(info, true);
        // While the keyboard shows, the nav bar gets a negative top margin that moves the page up,
        // and the margin goes back to 0 when the keyboard hides.
        assertTrue(((ViewGroup.MarginLayoutParams) info.rl_nav.getLayoutParams()).topMargin < 0);
        AppDriver.keyboard(info, false);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) info.rl_nav.getLayoutParams()).topMargin);
        // An eleven-character name is cut to its first ten, the counter reads 10/10, and a toast
        // explains the limit.
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        assertEquals("10/10", text(info, R.id.tv_num));
        assertEquals("最多输入 10 个字的昵称", toast());
        tap(info, R.id.iv_delete);
        assertEquals("", name.getText().toString());
        tap(info, R.id.iv_save);
        assertEquals("昵称不能为空", toast());
        assertFalse(info.isFinishing());
        // The "none" default comes back, which shows that the refused save never wrote a nickname.
        assertEquals("none", PreferenceHelper.getInstance().getString("nickname", "none"));
    }

    @Test
    public void sixRapidTapsOnTheVersionLineShowIt() throws Exception {
        SettingActivity settings = settings();
        tapFragment(settings, R.id.iv_setting);
        SetActivity set = next(settings, SetActivity.class);
        tap(set, R.id.ll_about);
        AboutActivity about = next(set, AboutActivity.class);
        View line = view(about, R.id.ll_bottom);
        View version = view(about, R.id.tvVersionCode);
        // Five quick clicks are followed by a 450 ms pause, which restarts the count, so the sixth
        // click counts as one and the version stays invisible.
        for (int i = 0; i < 5; i++) {
            line.performClick();
        }
        Thread.sleep(450);
        line.performClick();
        assertEquals(View.INVISIBLE, version.getVisibility());
        // That click plus these five make six quick clicks in a row, which shows the version.
        for (int i = 0; i < 5; i++) {
            line.performClick();
        }
        assertEquals(View.VISIBLE, version.getVisibility());
    }

    /** The media store as the delete reads it: one row per path, matched on _data; deletes recorded. */
    public static class MediaRows extends AppDriver.MediaStoreProvider {
        /**
         * The list of paths is reassigned by the test that uses it, and the deleted list is
         * cleared there, because both are static.
         */
        static List<String> paths = new ArrayList<>();
        static final List<String> deleted = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // The delete looks up a file by the first selection argument, which is taken as the
            // path; its index plus one becomes the _id, and an unknown path gives an empty cursor.
            int index = paths.indexOf(args[0]);
            if (index >= 0) {
                cursor.addRow(new Object[]{index + 1});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The deleted id is the last path segment of the row uri. Each delete reports one row
            // removed.
            deleted.add(uri.getLastPathSegment());
            return 1;
        }
    }
}
