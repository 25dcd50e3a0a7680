/*
 * Gathers static helpers used across the app: wrappers over utilcode for sizes, screen, app info,
 * keyboard and image saving, a permission check, builders for the exit and unlock dialogs, asset
 * and Uri decoding, and the editing palettes. Filtering runs through applyFilter, which picks a
 * colour matrix from filterMatrix by style, blends it toward the identity by intensity and draws
 * into a new bitmap. FILTER_NAMES, filterMatrix's cases and applyFilter's range check share one
 * numbering, so a style added in one place needs the others.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.File;
import java.io.InputStream;

import app.dialog.BackConfirmBinder;
import app.dialog.FadeAnimatorProvider;
import app.dialog.FinishClickListener;
import app.dialog.CollectBannerBinder;
import app.dialog.PayClickListener;
import app.dialog.OpenCollectClickListener;
import app.dialog.FreeUnlockClickListener;
import app.dialog.SlideAnimatorProvider;
import app.dialog.TabSelectListener;
import app.dialog.TemPuzzleItemBinder;
import app.dialog.VipTemplateClickListener;
import app.permission.dialog.UrlClickSpan;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import widget.layer.dialog.DialogBuilder;
import support.util.PreferenceHelper;

/**
 * The app's shared helpers: sizes, app facts, bitmaps, the editing palettes and filters.
 */
public final class BitmapUtils {
    /** The collection banner's current page, read by its dot indicator. */
    public static int currentIndex;

    /**
     * Log tag shared by logEvent and the decode failure messages.
     */
    private static final String TAG = "BitmapUtils";

    /**
     * Index i names filter style i; index 0 is the unfiltered image, and the length of 14 is the
     * bound applyFilter checks.
     */
    private static final String[] FILTER_NAMES = {"Original", "Mono", "Sepia", "Warm", "Cool", "Vivid", "Fade",
            "Bright", "Dark", "Contrast", "Vintage", "Rose", "Lime", "Invert"};

    /** Index 4, the swatch the colour lists tick at first, is white: the colour both screens start with. */
    private static final int[] BORDER_COLORS = {
            0xFF000000, 0xFF343C46, 0xFF9098A2, 0xFFE5E5E5, 0xFFFFFFFF, 0xFFFF4D4F, 0xFFFF7A45, 0xFFFFA940,
            0xFFFFC53D, 0xFFFFEC3D, 0xFFBAE637, 0xFF73D13D, 0xFF36CFC9, 0xFF40A9FF, 0xFF4998FE, 0xFF597EF7,
            0xFF9254DE, 0xFFF759AB, 0xFFFFD6E7, 0xFFFFF1B8, 0xFFD9F7BE, 0xFFB5F5EC, 0xFFBAE7FF, 0xFFD6E4FF,
            0xFFEFDBFF, 0xFF8C8C8C, 0xFF5C3317, 0xFF006D75, 0xFF10239E, 0xFF780650};

    /**
     * Number of material assets getPuzzleMaterials lists, numbered from 1.
     */
    private static final int MATERIAL_COUNT = 14;

    private BitmapUtils() {
    }

    /**
     * Converts with the display density through SizeUtils; for example 219 dp at density 3 gives
     * 657 px.
     */
    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int pxToDp(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getBuildCode() {
        return AppUtils.getAppVersionCode();
    }

    /** The store channel the app is published on; App.onCreate passes the same name. */
    public static String getChannelName() {
        return "vivo";
    }

    /** Nothing in the app grants VIP: the purchase page has no working purchase. */
    public static boolean isVip() {
        // Reads the "isVip" preference with a default of false, so a device where the key was
        // never written counts as not VIP.
        return PreferenceHelper.getInstance().getBoolean("isVip", false);
    }

    /** Records an analytics tag; there is no analytics service, so it is only logged. */
    public static void logEvent(String tag) {
        // Only a debug log line is written; the tag goes nowhere else.
        Log.d(TAG, "event " + tag);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The text as a link: type 1 opens the user agreement, any other the privacy policy. */
    public static SpannableString createLinkText(Context context, String text, int type) {
        SpannableString link = new SpannableString(text);
        // The span covers all of text, so the whole string is clickable, and EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the link.
        link.setSpan(new UrlClickSpan(context, ContextCompat.getColor(context, R.color.color_4998fe_100), type),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    /** Asks before leaving an editor: a blurred snapshot of anchor behind "continue" and "cancel". */
    public static void showExitDialog(BaseActivity activity, View anchor) {
        DialogBuilder dialog = new DialogBuilder(activity);
        // tv_cancle only dismisses, while tv_sure hands off to FinishClickListener for the
        // activity.
        dialog.contentView(R.layout.dialog_del);
        dialog.cancelableOnTouchOutside(true);
        dialog.contentAnim(new FadeAnimatorProvider());
        dialog.bindData(new BackConfirmBinder(activity, anchor));
        dialog.onClickToDismiss(R.id.tv_cancle);
        dialog.onClick(R.id.tv_sure, new FinishClickListener(activity));
        dialog.show();
    }

    /**
     * The single-template unlock dialog for groups[tabIndex][itemIndex]: free unlock (option 0),
     * pay (1), the whole collection (2), membership (4). Once it shows, the listener gets it with
     * option -1, which only stores it.
     */
    public static void showUnlockDialog(BaseActivity activity, int tabIndex, int itemIndex,
                                        TabSelectListener listener) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_tem_puzzle);
        dialog.backgroundColor(ContextCompat.getColor(activity, R.color.color_000000_60));
        dialog.cancelableOnTouchOutside(true);
        dialog.cancelableOnClickKeyBack(true);
        dialog.gravity(Gravity.BOTTOM);
        dialog.contentAnim(new SlideAnimatorProvider());
        // Each button handler is handed the same listener; only tv_cancle is a plain dismiss.
        dialog.bindData(new TemPuzzleItemBinder(tabIndex, itemIndex, activity));
        dialog.onClick(R.id.tv_free, new FreeUnlockClickListener(listener));
        dialog.onClick(R.id.tv_pay, new PayClickListener(listener));
        dialog.onClick(R.id.tv_open_collect, new OpenCollectClickListener(listener));
        dialog.onClick(R.id.tv_vip, new VipTemplateClickListener(listener, activity));
        dialog.onClickToDismiss(R.id.tv_cancle);
        dialog.show();
        // Runs after show(), so the listener receives a dialog already on screen; a null listener
        // just skips this call.
        if (listener != null) {
            listener.onOptionSelected(dialog, -1);
        }
    }

    /**
     * The collection unlock dialog for category groupIndex, its banner starting at selectedIndex:
     * pay (option 1), membership (4). Once it shows, the listener gets it with option -1, which
     * only stores it.
     */
    public static void showPuzzleDialog(BaseActivity activity, int groupIndex, int selectedIndex,
                                        TabSelectListener listener) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_tem_collect);
        dialog.backgroundColor(ContextCompat.getColor(activity, R.color.color_000000_60));
        dialog.cancelableOnTouchOutside(true);
        dialog.cancelableOnClickKeyBack(true);
        dialog.gravity(Gravity.BOTTOM);
        dialog.contentAnim(new SlideAnimatorProvider());
        // The banner binder starts at selectedIndex within group groupIndex; unlike the
        // single-template dialog there is no free or collection button.
        dialog.bindData(new CollectBannerBinder(groupIndex, activity, selectedIndex));
        dialog.onClick(R.id.tv_pay, new PayClickListener(listener));
        dialog.onClick(R.id.tv_vip, new VipTemplateClickListener(listener, activity));
        dialog.onClickToDismiss(R.id.tv_cancle);
        dialog.show();
        if (listener != null) {
            listener.onOptionSelected(dialog, -1);
        }
    }

    public static void hideKeyboard() {
        // Acts on whichever activity ActivityUtils reports on top, not on one the caller supplies.
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
    }

    public static String getDefaultNickname() {
        return Utils.getApp().getString(R.string.default_nickname);
    }

    public static Bitmap createViewBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return ImageUtils.scale(bitmap, width, height);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        return ImageUtils.save(bitmap, path, format, quality);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        // A null bitmap counts as empty, as does one with zero width or height.
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /** Decodes a file:// or content:// Uri; null when it cannot be read. */
    public static Bitmap getBitmap(Context context, Uri uri) {
        // The stream is closed by try-with-resources; any exception, including one from the
        // resolver, is logged and turned into null, and decodeStream itself yields null for data
        // it cannot decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "cannot decode " + uri, e);
            return null;
        }
    }

    /** Decodes an image from the app's assets; null when it is missing. */
    public static Bitmap getAssetBitmap(Context context, String name) {
        // Names are paths under the assets root, such as a template item's img value; callers get
        // null rather than an exception when the asset is absent or undecodable.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "cannot decode asset " + name, e);
            return null;
        }
    }

    /** The border and background palette (30 colours). */
    public static int getBorderColor(int index) {
        // index must be 0 to 29; anything else throws ArrayIndexOutOfBoundsException.
        return BORDER_COLORS[index];
    }

    /** Background materials: assets puzzle_material_1.jpg … puzzle_material_14.jpg. */
    public static String[] getPuzzleMaterials(int pieceCount) {
        String[] names = new String[MATERIAL_COUNT];
        // i = 0 gives "puzzle_material_1.jpg", up to "puzzle_material_14.jpg" at i = 13.
        for (int i = 0; i < MATERIAL_COUNT; i++) {
            names[i] = "puzzle_material_" + (i + 1) + ".jpg";
        }
        return names;
    }

    /** The layout-style icons for a piece count: mipmap puzzle_&lt;count&gt;_1, _2, … */
    public static int[] getPuzzleStyleIcons(int pieceCount) {
        Context context = Utils.getApp();
        int count = 0;
        // Counts consecutive ids from _1 until the first missing name, so for pieceCount 3 with
        // puzzle_3_1 to puzzle_3_4 present the count is 4, and a gap hides every later icon.
        while (context.getResources().getIdentifier("puzzle_" + pieceCount + "_" + (count + 1), "mipmap",
                context.getPackageName()) != 0) {
            count++;
        }
        int[] icons = new int[count];
        // A second pass repeats the lookup to fill an array sized by that count.
        for (int i = 0; i < count; i++) {
            icons[i] = context.getResources().getIdentifier("puzzle_" + pieceCount + "_" + (i + 1), "mipmap",
                    context.getPackageName());
        }
        return icons;
    }

    public static String[] getFilterNames() {
        // The field itself is returned, so a caller writing into it changes the names for every
        // later reader.
        return FILTER_NAMES;
    }

    /**
     * Applies filter style (1 … 13; 0 is the original) with an intensity of 0 … 100, blending the
     * filtered colours with the original ones.
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, int style, int intensity) {
        // The same bitmap object comes back, not a copy, for null, for style 0 and for any style
        // outside 1 to 13.
        if (bitmap == null || style <= 0 || style >= FILTER_NAMES.length) {
            return bitmap;
        }
        float[] filter = filterMatrix(style).getArray();
        float[] identity = new ColorMatrix().getArray();
        // Intensity is clamped before scaling, so 150 behaves as 100 and -5 as 0.
        float amount = Math.max(0, Math.min(100, intensity)) / 100f;
        float[] blend = new float[20];
        // Each of the 20 entries moves linearly from identity toward the filter; for Bright (7) at
        // intensity 50 the offset entries go from 0 to 25, so each channel gains 25 instead of 50.
        for (int i = 0; i < 20; i++) {
            blend[i] = identity[i] + (filter[i] - identity[i]) * amount;
        }
        // The source is never drawn on; each call allocates a new ARGB_8888 bitmap of the same
        // size for the caller to own.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(blend)));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static ColorMatrix filterMatrix(int style) {
        // A ColorMatrix is 4 rows of 5, row-major, with entries 4, 9 and 14 adding an offset on
        // the 0 to 255 scale; the case numbers follow FILTER_NAMES.
        ColorMatrix m = new ColorMatrix();
        switch (style) {
            // Saturation 0 collapses each pixel to its luminance, giving greyscale.
            case 1: m.setSaturation(0); break;
            // Sepia: each output channel is a weighted sum of the input red, green and blue, with
            // alpha passed through.
            case 2: m.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}); break;
            // Warm boosts red and trims blue; Cool (4) does the reverse.
            case 3: m.setScale(1.15f, 1.05f, 0.85f, 1); break;
            case 4: m.setScale(0.85f, 1.0f, 1.2f, 1); break;
            case 5: m.setSaturation(1.8f); break;
            // Fade scales by 0.8 and adds 40, so black becomes 40 and white 244.
            case 6: m.set(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0}); break;
            case 7: m.set(new float[]{1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0}); break;
            case 8: m.setScale(0.7f, 0.7f, 0.7f, 1); break;
            // Contrast stretches around mid grey: 128 times 1.5 minus 64 is 128 and stays put,
            // while 200 becomes 236 and 40 becomes -4, clamped to 0.
            case 9: m.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}); break;
            // Vintage halves saturation, then postConcat applies the warm scale after the
            // desaturation.
            case 10: m.setSaturation(0.5f); m.postConcat(scale(1.1f, 1.0f, 0.8f)); break;
            case 11: m.setScale(1.2f, 0.9f, 1.0f, 1); break;
            case 12: m.setScale(0.9f, 1.2f, 0.8f, 1); break;
            // Reached for style 13 from applyFilter; inverts each colour channel, so 200 becomes
            // 55, with alpha untouched.
            default: m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}); break;
        }
        return m;
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1);
        return m;
    }
}
