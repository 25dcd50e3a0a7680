/*
 * Shows the finished puzzle for the saved DataDB record whose "create_date" matches the launching
 * intent's extra. The "isTem" extra picks both the button label and which of the record's two
 * image paths is shown. Notch handling, the four click targets and the hidden ad views are set up
 * in initView. After a permission request with code 2003, and only when every listed permission is
 * granted, it launches the single-image photo picker with a CutPicPickListener held in
 * PickerHolder's static fields.
 */
package com.raldator.jigsawpuzzleassistant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.PuzzleDoneClickListener;
import app.puzzle.ui.PuzzleDoneNotchListener;
import app.puzzle.ui.CutPicPickListener;
import app.db.datadb.DataDB;
import app.util.BitmapUtils;
import image.picker.PickerHolder;

import java.io.Serializable;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

public class PuzzleDoneActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.rl_ad)
    public FrameLayout rl_ad;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_again)
    public TextView tv_again;
    /**
     * Read from the "isTem" extra, defaulting to false. It chooses the button text and whether the
     * template image or the normal puzzle image is loaded.
     */
    public boolean isTemplate;
    /**
     * The row matched by create_date, or null when no row matches.
     */
    public DataDB record;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_puzzle_done;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isTemplate = getIntent().getBooleanExtra("isTem", false);
        tv_again.setText(isTemplate ? R.string.go_to_cutpic : R.string.make_again);
        //通知栏高度适配
        NotchManager notchManager = NotchManager.instance;
        NotchController notchScreen = notchManager.notchController;
        // The notch controller may be absent, so attach only runs when it exists; the notch
        // callback below is registered either way.
        if (notchScreen != null) {
            notchScreen.attach(this);
        }
        notchManager.setNotchCallback(this, new PuzzleDoneNotchListener(this));

        //数据库
        Long createDate = getIntent().getLongExtra("create_date", 0);
        // A missing extra gives createDate 0, which is then used as the lookup key; findFirst
        // yields null when nothing matches.
        record = realm.where(DataDB.class)
                .equalTo("create_date", createDate)
                .findFirst();
        if (record == null) {
            ToastUtils.showShort(R.string.save_error);
            // finish() does not leave this method, so the click listeners and ad hiding below
            // still run for a missing record.
            finish();
        } else {
            String imagePath = "file://" + (isTemplate ? record.getTem_puzzle_image() : record.getPuzzle_image());

            // 使用 imagePath 加载图片
            Uri imageUri = Uri.parse(imagePath);

            iv_image.setImageBitmap(
                    BitmapUtils.getBitmap(this, imageUri)
            );
        }

        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_back_home, R.id.tv_again, R.id.tv_share}
                , new PuzzleDoneClickListener(this));

        // 隐藏广告布局
        rl_ad.setVisibility(View.GONE);
        iv_close.setVisibility(View.GONE);
    }

    /**
     * checkPermissions requires every entry here to be granted.
     */
    public String [] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns false at the first permission that is not granted and true only when all are
     * granted.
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
        // This checks the current grant state instead of grantResults, so it also passes when the
        // permissions were granted earlier.
        if (checkPermissions()) {
            // Only request code 2003 launches the picker; other codes do nothing even with
            // permissions granted.
            if (requestCode == 2003) {
                int sendTextRes = com.norrotia.imagepicker.R.string.general_send;
                // These static fields are set before the picker starts. The launch stops with an
                // exception while PickerHolder.config is still null.
                PickerHolder.requestCode = 1;
                PickerHolder.listener = new CutPicPickListener(this);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                Intent intent = new Intent();
                // These keys are read by PhotoPickerActivity: at most one image, four per row, no
                // camera entry, the library's "send" text on the pick button, and no preselection,
                // interceptor or path.
                intent.putExtra("PARAM_MAX_COUNT", 1);
                intent.putExtra("PARAM_MODE", 1);
                intent.putExtra("PARAM_SELECTED", (Serializable) null);
                intent.putExtra("PARAM_ROW_COUNT", 4);
                intent.putExtra("PARAM_SHOW_CAMERA", false);
                intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", sendTextRes);
                intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                intent.putExtra("param_path", (String) null);
                intent.setClass(this, PhotoPickerActivity.class);
                // Request code 0 here is separate from the value 1 stored in
                // PickerHolder.requestCode.
                startActivityForResult(intent, 0);
            }
        } else {
            // Shown whenever any permission is still missing, whatever the request code.
            ToastUtils.showLong("当前功能需要获取【相机】和【存储】权限");
        }
    }
}
