// Stand-in for the ad SDK, which no registry serves: only the members this app calls.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

/**
 * No ad is ever shown: every show request answers "no ad" through the caller's error callback,
 * posted on the main thread, so the caller's flow goes on. Only while a test has set
 * rewardVideoWatched does a rewarded video report itself shown and then closed as watched.
 */
public class BFYAdMethod {
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad";

    /** Set by a test only; the app never sets it. */
    public static boolean rewardVideoWatched;

    private static boolean initialised;
    private static String oaid = "";
    private static boolean requestAndroidId;

    public static void initAd(Context context, String appName, boolean debug, String adJson, boolean multiProcess) {
        initialised = true;
    }

    public static void setOAID(String id) {
        oaid = id;
    }

    public static void setIsRequestAndroidId(boolean request) {
        requestAndroidId = request;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean skipAd, String splashAd, SplashAdCallBack callBack) {
        post(() -> callBack.OnError(false, NO_AD_MESSAGE, NO_AD));
    }

    public static void showRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        if (rewardVideoWatched) {
            post(() -> callBack.onShowRewardVideo(false));
            post(() -> callBack.onCloseRewardVideo(true));
            return;
        }
        post(() -> callBack.onErrorRewardVideo(false, NO_AD_MESSAGE, NO_AD, false));
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callBack) {
        post(() -> callBack.error(false, NO_AD_MESSAGE, NO_AD));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
