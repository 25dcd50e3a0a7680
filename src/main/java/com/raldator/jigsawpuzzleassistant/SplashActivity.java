/*
 * Runs the launch screen. It saves the device release and manufacturer once and starts a timestamp
 * request and a city check. When showPrivacyDialog is called, it shows the privacy notice once per
 * app version. After acceptance and any permission request, waitForOaid polls up to 8 s for the
 * application's oaidLoaded flag. initAdAndNavigate then works out a day-count mode from the stored
 * first day, reports, initializes ads, and either shows a splash ad or posts the move to the main
 * screen after 1 s; mainStarted and dialogShown keep navigation and the dialog to one run each.
 */
package com.raldator.jigsawpuzzleassistant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import support.util.PreferenceHelper;
import app.puzzle.ui.SplashDelayRunnable;
import app.puzzle.ui.SplashToMainTask;
import app.permission.dialog.ActionCallback;
import app.permission.dialog.NoAnimatorCreator;
import app.permission.dialog.NoticeDismissListener;
import app.permission.dialog.ParamsResultListener;
import app.permission.dialog.PrivacyNoticeClickListener;
import app.permission.dialog.SplashAdListener;
import app.permission.dialog.SplashCallback;
import app.permission.dialog.WelcomeTextBinder;
import widget.layer.dialog.DialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public ViewGroup container;
    public CountDownTimer adTimer;  // 保存广告倒计时的引用，便于取消
    /**
     * adReady is read by the city-check callback; while it is false, that callback only records
     * its arrival in adCallbackDone.
     */
    public boolean adReady = false;
    public boolean adCallbackDone = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
        // 启动页屏蔽返回键
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each value is written only while the stored one is empty, so the release and
        // manufacturer seen on the first launch are kept across later system updates.
        if (PreferenceUtil.getString("photoVersion", "").equals("")) {
            PreferenceUtil.put("photoVersion", Build.VERSION.RELEASE);
        }
        if (PreferenceUtil.getString("photoManufacturer", "").equals("")) {
            PreferenceUtil.put("photoManufacturer", Build.MANUFACTURER);
        }
        getSwipeBackLayout().setEnableGesture(false);  // 设置 false 可禁用滑动返回
        app.puzzle.ui.SplashStartCallback timeStampCallback = new app.puzzle.ui.SplashStartCallback(this);

        // equals is true when the update_version parameter is absent or empty, and it travels with
        // the callback into the timestamp request.
        boolean equals = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new ParamsResultListener(timeStampCallback, equals));
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "vivo", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean tense, boolean pass, String message, String data) {
                // If the ad is already marked ready, the delayed runnable is posted to the UI
                // thread; otherwise the callback's arrival is only recorded in adCallbackDone.
                if (adReady) {
                    runOnUiThread(new SplashDelayRunnable(SplashActivity.this));
                } else {
                    adCallbackDone = true;
                }
            }
        });
    }

    /**
     * All three are checked together before asking and are requested under code 1315, which
     * onRequestPermissionsResult matches.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    public boolean mainStarted = false; // 防止重复跳转
    public CountDownTimer oaidTimer; // 单个实例缓存
    /**
     * Set on the first showPrivacyDialog call so later calls return at once.
     */
    public boolean dialogShown = false;

    public final void showPrivacyDialog() {
        // Returns when no container is bound, as after unbind has cleared it.
        if (container == null) {
            return;
        }
        if (dialogShown) {
            return;
        }
        dialogShown = true;

        // applyInitPermission is true only when isApplyInitPermission is exactly "true". After acceptance, it
        // decides whether runtime permissions are asked.
        App.getInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String appVersion = PreferenceUtil.getString("app_version", "");
        // A stored app_version equal to the current version name means the notice was already
        // accepted for this version, so ads start and the dialog is skipped. After an update the
        // names differ and the notice shows again.
        if (!TextUtils.isEmpty(appVersion) && appVersion.equals(BitmapUtils.getAppVersionName())) {
            App.getInstance().initAds();
            waitForOaid();
            return;
        }
        //隐私弹窗
        ActionCallback actionCallback = new ActionCallback() {
            @Override
            public void onDismiss() {
                SplashActivity.this.finish();
            }

            @Override
            public void onComplete() {
                App.getInstance().initAds();
                PreferenceUtil.put("app_version", BitmapUtils.getAppVersionName());
                // PhoneState is read later in initAdAndNavigate and handed to
                // BFYMethod.setPhoneState.
                if (!App.getInstance().applyInitPermission) {
                    PreferenceUtil.put("PhoneState", false);
                    waitForOaid(); // 隐私
                } else {
                    if (BitmapUtils.hasPermissions(SplashActivity.this, permissions)) {
                        PreferenceUtil.put("PhoneState", true);
                        waitForOaid(); // 权限
                    } else {
                        ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1315);
                    }
                }
            }
        };
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.contentView(R.layout.dialog_notice);
        dialogBuilder.backgroundColor(ContextCompat.getColor(this, R.color.cl_90000));
        // The notice closes only through its buttons, since outside touches and the back key are
        // ignored.
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.contentAnim(NoAnimatorCreator.instance);
        //知道了
        dialogBuilder.onClick(R.id.tvKnow, new NoticeDismissListener(actionCallback));
        //不同意并退出
        dialogBuilder.onClick(R.id.tvRefuse, new PrivacyNoticeClickListener(this, actionCallback));
        dialogBuilder.bindData(new WelcomeTextBinder(this));
        dialogBuilder.show();
    }


    /**
     * Continues at once if oaidLoaded is already set; otherwise a timer checks the flag every 500
     * ms for 8000 ms. Example: if the flag turns true 1.7 s in, the tick near 2 s calls
     * initAdAndNavigate and cancels the timer, so onFinish never runs.
     */
    public final void waitForOaid() {
        if (App.getInstance().oaidLoaded) {
            initAdAndNavigate();
        } else {
            oaidTimer = new CountDownTimer(8000, 500) {
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().oaidLoaded && oaidTimer != null) {
                        initAdAndNavigate();
                        oaidTimer.cancel();
                        oaidTimer = null;
                    }
                }

                // On time-out the stored id is marked "error" and oaidLoaded is forced true, so
                // the flow goes on and later waitForOaid calls pass straight through.
                public void onFinish() {
                    PreferenceHelper.getInstance().put("oaid_", "error");
                    App.getInstance().oaidLoaded = true;
                    initAdAndNavigate();
                }
            }.start();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null) {
            return;
        }
        // An empty permissions array means the request was interrupted, so nothing proceeds.
        if (permissions.length == 0) {
            return;
        }
        switch (requestCode) {
            case 1315:
                // Only READ_PHONE_STATE decides the PhoneState flag. waitForOaid runs whether or
                // not anything was granted, so a refusal does not block launch.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceUtil.put("PhoneState", true);
                }
                waitForOaid();
                break;
        }
    }

    public final void initAdAndNavigate() {
        Log.e("asfasf", "oaid=" + PreferenceHelper.getInstance().getString("oaid_", ""));

        // firstDay is written only on the first call, behind the asfasf31 flag, so it keeps the
        // date of that first call from then on.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!PreferenceUtil.getBoolean("asfasf31", false)) {
            PreferenceUtil.put("asfasf31", true);
            PreferenceUtil.put("firstDay", today);
        }

        // On that first day the user counts as new with mode oneDay; later days take the branch
        // that measures the gap.
        if (today.equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
            App.appMode = "oneDay";
        } else {
            PreferenceUtil.put("newUser", false);
            //计算差值
            String string = PreferenceUtil.getString("firstDay", "");
            String today1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String appMode = "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = simpleDateFormat.parse(string);
                date2 = simpleDateFormat.parse(today1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            // Both dates are set to midnight and the gap is rounded to whole days of 86,400,000
            // ms, so a daylight-saving hour does not drop a day. For example, a first day three
            // calendar days back gives 3 and mode fourDay, while 7 or more days gives none.
            long between_days = Math.round((cal2.getTime().getTime() - cal1.getTime().getTime()) / (1000 * 3600 * 24.0));
            switch ((int) between_days) {
                case 0:
                    appMode = "oneDay";
                    break;
                case 1:
                    appMode = "twoDay";
                    break;
                case 2:
                    appMode = "threeDay";
                    break;
                case 3:
                    appMode = "fourDay";
                    break;
                case 4:
                    appMode = "fiveDay";
                    break;
                case 5:
                    appMode = "sixDay";
                    break;
                case 6:
                    appMode = "sevenDay";
                    break;
                default:
                    appMode = "none";
                    break;
            }
            App.appMode = appMode;
            // laterLoginDay holds the last day this branch ran. The first run on a new calendar
            // day stores today and resets userTag to -1, while later runs that day leave both
            // alone.
            string = PreferenceUtil.getString("laterLoginDay", "");
            today1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!string.equals(today1)) {
                PreferenceUtil.put("laterLoginDay", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                PreferenceUtil.put("userTag", -1);
            }
        }

        // PhoneState is set during the notice or permission steps and reads as false if it was
        // never written.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        //上报
        BFYMethod.report(this, "");
        //广告初始化
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);

        // Ads show only outside review state and when ad display is on. Otherwise SplashToMainTask
        // is posted after 1000 ms.
        boolean shouldShowAd = !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
        // The timer ticks every 500 ms for up to 10 s, and each tick returns early until the ad
        // library reports it is initialized.
        if (shouldShowAd) {
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (BFYAdMethod.isNotInitAd() || !BFYAdMethod.isTTInit()) {
                        return;
                    }
                    // Once the library is ready, the ad is shown on the UI thread and the timer is
                    // cancelled, which also stops onFinish; adTimer is then nulled. skipAd is true
                    // for VIP users or when the getTenseCity setting is on, and it is handed to
                    // showSplashAd.
                    if (adTimer != null) {
                        boolean skipAd = BitmapUtils.isVip() || BFYConfig.getTenseCity();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup container = SplashActivity.this.container;
                                // Skip, time-out and error all lead to goToMain unless the
                                // activity is already finishing; showing and clicking need no
                                // action here.
                                SplashCallback splashCallback = new SplashCallback() {
                                    @Override
                                    public void onAdShow() {
                                    }
                                    @Override
                                    public void onAdClick() {
                                    }
                                    @Override
                                    public void onSkip() {
                                        if (!SplashActivity.this.isFinishing()) {
                                            goToMain();
                                        }
                                    }
                                    @Override
                                    public void onTimeout() {
                                        if (!SplashActivity.this.isFinishing()) {
                                            goToMain();
                                        }
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                        if (!SplashActivity.this.isFinishing()) {
                                            goToMain();
                                        }
                                    }
                                };

                                // Checked again here because the activity may have started
                                // finishing between the tick and this runnable.
                                if (SplashActivity.this.isFinishing()) {
                                    return;
                                }
                                BitmapUtils.logEvent("004-1.30600.0-new4");
                                BFYAdMethod.showSplashAd(SplashActivity.this, container, BFYConfig.getAdServer(),
                                        BFYConfig.getOtherParamsForKey("adJson", ""), skipAd,
                                        BFYConfig.getOtherParamsForKey("splashAd", "one"),
                                        new SplashAdListener(splashCallback));
                            }
                        });
                        adTimer.cancel();
                    }
                    adTimer = null;
                }

                @Override
                public void onFinish() {
                    goToMain(); // 广告超时，兜底跳首页
                }
            }.start();
        } else {
            // Without an ad, SplashToMainTask runs after a fixed 1000 ms on a Handler tied to the
            // current thread's looper.
            new Handler().postDelayed(new SplashToMainTask(this), 1000);
        }
    }

    /**
     * Several paths reach here, such as the ad callbacks and the ad timer's onFinish; mainStarted
     * lets only the first one open MainActivity. The four ad flags are set true before the move,
     * and finish removes the splash from the back stack.
     */
    public final void goToMain() {
        if (mainStarted) return;
        mainStarted = true;

        PreferenceUtil.put("newShowNativeAd1", true);
        PreferenceUtil.put("PuzzleDoneActivity_ad1", true);
        PreferenceUtil.put("PuzzleDoneActivity_ad2", true);
        PreferenceUtil.put("CutPicDoneActivity_ad", true);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
