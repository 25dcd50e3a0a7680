/*
 * Main screen of the app. On creation it starts crash reporting and decides whether an update is
 * on offer. It then imports a remotely configured list of play items into the local LitePal table,
 * and hands clicks, notch insets and events to separate listener objects that receive this
 * activity. Non-VIP users are shown a full-screen video ad. When a permission request returns, its
 * request code chooses between a nine-photo pick and a one-photo pick, both opened in
 * PhotoPickerActivity with a matching PickerHolder callback. App.updateAvailable, which initView
 * sets, drives the badges refreshed in onResume.
 */
package com.raldator.jigsawpuzzleassistant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.template.bean.PlayBean;
import com.raldator.jigsawpuzzleassistant.template.bean.PlayData2Bean;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.BitmapUtils;
import image.picker.PickerHolder;
import app.puzzle.ui.MainClickListener;
import app.puzzle.ui.MainNotchInsetListener;
import app.puzzle.ui.CutPicPickCallback;
import app.puzzle.ui.MainProUpdateListener;
import app.puzzle.ui.MainRewardAdCallback;
import app.puzzle.ui.PuzzlePickCallback;
import app.playdata.PlayDataListToken;
import app.notch.screen.NotchManager;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.tv_appname)
    public TextView tv_appname;
    @BindView(R.id.iv_main_up_pro)
    public ImageView iv_main_up_pro;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    /**
     * hasPermissions requires every entry here to be granted, so both the camera and the two
     * storage permissions are needed before any picker opens.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Starts at 0, so the first back press is always far more than 1000 ms after it and only shows
     * the toast.
     */
    public long lastBackPressTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView(Bundle savedInstanceState) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both config values must be numeric strings or parseInt throws; for example, an update
        // version "12" against an app version code "10" sets the flag to true, and equal values
        // set it to false.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            App.updateAvailable = true;
        } else {
            App.updateAvailable = false;
        }
        getSwipeBackLayout().setEnableGesture(false);
        // Hides the status bar; notch handling below then supplies the inset information to
        // MainNotchInsetListener.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NotchManager notchManager = NotchManager.instance;
        // notchController may be null, so attach is called only when it is present.
        if (null != notchManager.notchController) {
            notchManager.notchController.attach(this);
        }
        notchManager.setNotchCallback(this, new MainNotchInsetListener(this));
        tv_appname.setText(BitmapUtils.getAppName());
        // The expected value is a JSON object with string keys classes, version and item, where
        // item is itself a JSON array text that Gson parses; the empty default skips the whole
        // import.
        String playCosplayClassesNew = BFYConfig.getOtherParamsForKey("playCosplayClassesNew", "");
        if (!playCosplayClassesNew.equals("") && !playCosplayClassesNew.equals("")) {
            try {
                JSONObject object = new JSONObject(playCosplayClassesNew);
                String classes = object.getString("classes");
                String version = object.getString("version");
                String item = object.getString("item");
                // The import runs only when the remote version differs from the one stored under
                // "4Version"; for example, stored "3" and remote "4" imports once, and the next
                // launch sees "4" and skips.
                if (!PreferenceUtil.getString("4Version", "").equals(version)) {
                    // The list is parsed before old rows of this class are removed, so a re-import
                    // does not duplicate entries and a list that fails to parse keeps them.
                    List<PlayData2Bean> data2Beans = new Gson().fromJson(item, new PlayDataListToken().getType());
                    // Only rows whose classes column equals this class are removed, so rows of
                    // other classes stay untouched.
                    LitePal.deleteAll(PlayBean.class, "classes = ?", classes);
                    for (int i = 0; i < data2Beans.size(); i++) {
                        // Null entries in the parsed list are skipped rather than saved as empty
                        // rows.
                        if (data2Beans.get(i) != null) {
                            String vip = data2Beans.get(i).getIsVip();
                            String name = data2Beans.get(i).getName();
                            String url = data2Beans.get(i).getUrl();
                            String smallurl = data2Beans.get(i).getSmallurl();
                            PlayBean bean = new PlayBean();
                            bean.setClasses(classes);
                            bean.setName(name);
                            // Only the exact string "true" marks a row as VIP; "TRUE", "1" or null
                            // all give false.
                            bean.setVip("true".equals(vip));
                            bean.setUrl(url);
                            bean.setScale(1f);
                            bean.setSmallUrl(smallurl);
                            bean.save();
                        }
                    }
                    // Stored once the import has run through, so a failed one is tried again.
                    PreferenceUtil.put("4Version", version);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        iv_main_up_pro.setVisibility(View.INVISIBLE);
        registerEventCallback(new MainProUpdateListener(this));
        // All five views share one MainClickListener, which tells them apart by id.
        setOnClickListeners(new int[]{R.id.iv_setting, R.id.iv_main_bottom_img, R.id.tv_main_first, R.id.tv_main_third, R.id.tv_main_four}, new MainClickListener(this));
    }

    @Override
    public void initAnylayerShow() {
        // The analytics event is logged only on the ad path, that is, for users who are not VIP.
        if (!BitmapUtils.isVip()) {
            BitmapUtils.logEvent("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new MainRewardAdCallback(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断是否拥有【相机】和【存储】权限

        if (hasPermissions()) {
            int sendId = 0;
            Intent intent = null;
            // 2000 opens a multi-pick of up to 9 images answered by PuzzlePickCallback with holder
            // code 2; 2001 opens a single pick answered by CutPicPickCallback with holder code 1.
            if (requestCode == 2000) {
                sendId = com.norrotia.imagepicker.R.string.general_send;
                PickerHolder.requestCode = 2;
                PickerHolder.listener = new PuzzlePickCallback(MainActivity.this);
                // PickerHolder.config must already be set, otherwise the permission result ends in
                // an IllegalArgumentException instead of opening the picker.
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                intent = new Intent().putExtra("PARAM_MAX_COUNT", 9).putExtra("PARAM_MODE", 1);
            } else if (requestCode == 2001) {
                sendId = com.norrotia.imagepicker.R.string.general_send;
                PickerHolder.requestCode = 1;
                PickerHolder.listener = new CutPicPickCallback(MainActivity.this);
                if (PickerHolder.config == null) {
                    throw new IllegalArgumentException("you must call init() first");
                }
                intent = new Intent().putExtra("PARAM_MAX_COUNT", 1).putExtra("PARAM_MODE", 1);
            }

            // Any other request code leaves intent null, so nothing is opened.
            if (null == intent) {
                return;
            }
            // The remaining extras are the same for both modes: no preselection, four columns, no
            // camera entry, and the send label chosen above.
            intent.putExtra("PARAM_SELECTED", (Serializable) null);
            intent.putExtra("PARAM_ROW_COUNT", 4);
            intent.putExtra("PARAM_SHOW_CAMERA", false);
            intent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", sendId);
            intent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
            intent.putExtra("param_path", (String) null);
            intent.setClass(MainActivity.this, PhotoPickerActivity.class);
            startActivityForResult(intent, 0);
        } else {
            // Shown when any one of the three permissions is still missing.
            ToastUtils.showLong("\u5f53\u524d\u529f\u80fd\u9700\u8981\u83b7\u53d6\u3010\u76f8\u673a\u3011\u548c\u3010\u5b58\u50a8\u3011\u6743\u9650");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot appears only when no update is pending and the stored PrivacyPolicy value
        // differs from the remote one; a pending update hides it in favour of the update badge.
        if (!App.updateAvailable && !PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            iv_point.setVisibility(View.GONE);
        }
        if (App.updateAvailable) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Stops at the first permission that is not granted; for example, with camera granted and read
     * storage denied, it returns false without checking write storage.
     */
    public final boolean hasPermissions() {
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A second press within 1000 ms exits; for example, presses at t and t+600 ms exit, while
        // presses at t and t+1500 ms only restart the window and show the toast again.
        if ((System.currentTimeMillis() - lastBackPressTime) < (1000)) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
        }
    }
}
