/*
 * Edits the user's profile, meaning the avatar image and the nickname. initView reads both from
 * PreferenceHelper, shows the avatar or a default image, and shows the name length against 20. It
 * also makes a touch on any view other than an EditText or the delete button hide the keyboard.
 * avatarPath is shared state: createAvatarFile sets it, onActivityResult writes the UCrop result
 * there as a circular PNG, and refreshAvatar reads it back. After a permission request with code
 * 2000 and all permissions granted, the photo picker is launched with an AvatarCropCallback.
 */
package com.raldator.jigsawpuzzleassistant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;
import com.yalantis.ucrop.UCrop;

import app.util.BitmapUtils;
import app.permission.dialog.SoftKeyboardWatcher;
import app.puzzle.ui.AvatarCropCallback;
import app.puzzle.ui.SetInfoNotchInsetListener;
import app.puzzle.ui.SetInfoClickListener;
import app.puzzle.ui.NicknameEditorActionListener;
import app.puzzle.ui.SetInfoKeyboardListener;
import app.puzzle.ui.SetInfoNameWatcher;
import com.blankj.utilcode.util.FileUtils;
import support.util.PreferenceHelper;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import image.picker.PickerHolder;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

public class SetInfoActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.rl_nav)
    public RelativeLayout rl_nav;
    @BindView(R.id.ll_nickname)
    public LinearLayout ll_nickname;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    /**
     * Null until a non-empty saved "avatar" preference or createAvatarFile sets it.
     */
    public String avatarPath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 设置点击空白区域关闭键盘
        View content = findViewById(android.R.id.content);
        // The first child of the content frame is the inflated layout root, so setupUI covers the
        // whole screen from there.
        View rootView = ((ViewGroup) content).getChildAt(0);
        setupUI(rootView);
        //通知栏高度适配
        NotchManager notchManager = NotchManager.instance;
        NotchController notchScreen = notchManager.notchController;
        if (notchScreen != null) {
            notchScreen.attach(this);
        }
        notchManager.setNotchCallback(this, new SetInfoNotchInsetListener(this));

        setBarForBlack();

        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_save, R.id.iv_avatar, R.id.iv_delete,},
                new SetInfoClickListener(this));

        // An empty saved value leaves avatarPath null, and refreshAvatar then shows the default
        // image.
        if (!PreferenceHelper.getInstance().preferences.getString("avatar", "").isEmpty()){
            avatarPath = PreferenceHelper.getInstance().preferences.getString("avatar", "");
        }
        refreshAvatar();

        // Falls back to BitmapUtils.getDefaultNickname() when no nickname is saved.
        et_name.setText(PreferenceHelper.getInstance().getString("nickname", BitmapUtils.getDefaultNickname()));
        // Sets the initial counter text, e.g. a five-character name shows "5/20".
        tv_num.setText(et_name.getText().length() + "/20");

        SetInfoKeyboardListener keyboardListener = new SetInfoKeyboardListener(this);
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(SetInfoActivity.this);
        // The watcher is given its listener by assigning the field after construction.
        softKeyboardWatcher.listener = keyboardListener;
        et_name.addTextChangedListener(new SetInfoNameWatcher(this));
        et_name.setOnEditorActionListener(new NicknameEditorActionListener(this));

    }

    /**
     * The saved avatar is shown only if the path is non-empty, passes FileUtils.isFileExists, exists, and decodes
     * with positive width and height. Every other case shows the default image.
     */
    public final void refreshAvatar() {
        if (avatarPath != null && !avatarPath.isEmpty() && FileUtils.isFileExists(new File(avatarPath))) {
            File avatarFile = new File(avatarPath);
            boolean exists = avatarFile.exists();
            if (exists) {
                // 只解码尺寸，判断文件是否为有效图片
                boolean isImage = false;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                    // and allocates no pixels. A file that is not an image leaves them
                    // non-positive.
                    BitmapFactory.decodeFile(avatarFile.getPath(), options);
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        isImage = true;
                    }
                } catch (Exception ignored) {
                }
                exists = isImage;
            }
            if (exists) {
                String imagePath = "file://" + avatarPath;
                Bitmap bitmap = BitmapUtils.getBitmap(this, Uri.parse(imagePath));
                iv_avatar.setImageBitmap(bitmap);
            } else {
                iv_avatar.setImageResource(R.mipmap.ic_avatar_normal);
            }
        } else {
            iv_avatar.setImageResource(R.mipmap.ic_avatar_normal);
        }
    }

    /**
     * Creates the folder under the external storage root if needed and also stores the new path in
     * avatarPath. The name holds the time down to the second, so two calls within one second give
     * the same path.
     */
    public final String createAvatarFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "拼图助手/拼图助手-头像");
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        avatarPath = file.getAbsolutePath() + "/avatar-" + format.format(new Date()) + ".png";
        return avatarPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled; cancelled or other requests are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (data == null) {
                    return;
                }
                Uri output = UCrop.getOutput(data);
                Bitmap bitmap = BitmapUtils.getBitmap(this, output);

                Bitmap resultBitmap = null;
                // resultBitmap stays null when the crop output decodes to an empty bitmap.
                if (!BitmapUtils.isEmptyBitmap(bitmap)){
                    resultBitmap = getRoundedCornerBitmap(bitmap);
                }
                // avatarPath must already name the destination here; any file at that path is
                // deleted before the new PNG is written.
                FileUtils.delete(new File(avatarPath));
                BitmapUtils.saveBitmap(resultBitmap, FileUtils.getFileByPath(avatarPath), Bitmap.CompressFormat.PNG, 100, false);
                // Reloads from disk, so the view shows the file just written rather than the
                // bitmap in memory.
                refreshAvatar();
            }
        }
    }

    /**
     * 圆形图片
     * @param bitmap 源bitmap
     * @return 圆角bitmap
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // Draws the image into the largest centred square as a circle. For 200x100: minSide is 100
        // and the radius is 50. The rect is inset by 50 and 0, giving x 50..150 and y 0..100. The
        // matrix first scales by 0.5 and 1, then moves by 50 and 0, squeezing the whole image into
        // that square. Non-square images are therefore scaled unevenly, not cropped. The output
        // keeps the source size, and pixels outside the circle keep createBitmap's initial
        // contents.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minSide = Math.min(width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        float cornerRadius = minSide / 2.0f;
        RectF rectF = new RectF(0f, 0f, width, height);
        rectF.inset((width - minSide) / 2f, (height - minSide) / 2f);
        Matrix matrix = new Matrix();
        matrix.setTranslate(rectF.left, rectF.top);
        if (width != height) {
            matrix.preScale(minSide / (float) width, minSide / (float) height);
        }
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return output;
    }

    /**
     * checkPermissions requires all three of these.
     */
    public String [] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Stops at the first permission that is not granted; returns true only when all are granted.
     */
    public final boolean checkPermissions() {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the current grant state, not grantResults.
        if (checkPermissions()) {
            // Only request code 2000 opens the avatar picker, and PickerHolder.requestCode 4 tags
            // this use. Like the puzzle screen, it requires PickerHolder.config to have been set
            // before.
            if (requestCode == 2000) {
                int sendTextRes = com.norrotia.imagepicker.R.string.general_send;
                // These static fields are set before the picker starts. The launch throws while
                // PickerHolder.config is still null.
                PickerHolder.requestCode = 4;
                PickerHolder.listener = new AvatarCropCallback(SetInfoActivity.this);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                Intent intent = new Intent();
                intent.putExtra("PARAM_MAX_COUNT", 1);
                intent.putExtra("PARAM_MODE", 1);
                intent.putExtra("PARAM_SELECTED", (Serializable) null);
                intent.putExtra("PARAM_ROW_COUNT", 4);
                intent.putExtra("PARAM_SHOW_CAMERA", false);
                intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", sendTextRes);
                intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                intent.putExtra("param_path", (String) null);
                intent.setClass(this, PhotoPickerActivity.class);
                startActivityForResult(intent, 0);
            }
        } else {
            // Shown when any of the permissions is still missing.
            ToastUtils.showLong("当前功能需要获取【相机】和【存储】权限");
        }
    }
    /**
     * Recursively gives every non-EditText view a touch listener that hides the soft keyboard. The
     * listener returns false, so the touch still reaches the view's own handling. A touch on
     * iv_delete is skipped, so that button does not close the keyboard.
     */
    public void setupUI(View view) {
        if(!(view instanceof EditText)) { // 不需要点击的对象（如编辑框）
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (R.id.iv_delete != v.getId()){
                        Activity activity = SetInfoActivity.this;
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (activity.getCurrentFocus() != null) {
                            // Hiding needs a window token from the focused view, so nothing
                            // happens when no view has focus.
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    return false;
                }
            });
        }
        // A ViewGroup gets the listener itself and then its children, each handled by the same
        // rule.
        if (view instanceof ViewGroup) { // 当control为 ViewGroup 时，递归调用setupUI方法
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
