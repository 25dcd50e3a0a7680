// Stand-in for the maker SDK's helper methods, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * No review state, no ads; links, rating, sharing and the update start the plain system intents.
 */
public class BFYMethod {
    private static final String TAG = "BFYMethod";
    private static final Pattern COORDINATE = Pattern.compile("'[^':\\s]+:[^':\\s]+:([^':\\s]+)'");

    private static boolean phoneState;

    /** Answers on the main thread: not a tense city, pass. */
    public static void getTenseCity(String appId, String appSecret, String channel,
                                    BFYMethodListener.ITenseCityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(false, true, "", ""));
    }

    /** Whether the app is in store review: the remote parameter "isReviewState". */
    public static boolean isReviewState() {
        return BFYConfig.getOtherParamsForKey("isReviewState", "false").equals("true");
    }

    /** Whether ads may be requested: the remote parameter "isShowAd" (the ad stand-in never shows one). */
    public static boolean isShowAdState() {
        return BFYConfig.getOtherParamsForKey("isShowAd", "false").equals("true");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    /** Nothing is sent anywhere; the call is only logged. */
    public static void report(Activity activity, String data) {
        Log.i(TAG, "report " + data);
    }

    /** Opens the URL that the params hold for the type; nothing happens when it is missing. */
    public static void openUrl(Activity activity, Enum.UrlType type) {
        String url = BFYConfig.getOtherParamsForKey(type.paramKey, "");
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no url for " + type);
            return;
        }
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the store page of this app. */
    public static void score(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(Activity activity) {
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, BFYConfig.getOtherParamsForKey("share_text", appName.toString()));
        start(activity, Intent.createChooser(send, appName));
    }

    /** Answers on the main thread: an update when the update version exceeds the version code. */
    public static void getUpdateType(boolean showToast, boolean fromUser, BFYMethodListener.GetUpdateResult listener) {
        Enum.ShowUpdateType type = Integer.parseInt(BFYConfig.getUpdateVersion())
                > Integer.parseInt(BFYConfig.getAppVersionCode())
                ? Enum.ShowUpdateType.ShowUpdateTypeUpdate : Enum.ShowUpdateType.ShowUpdateTypeNone;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(type));
    }

    /** Opens the store page of this app, as score does. */
    public static void updateApk(Activity activity) {
        score(activity);
    }

    /** The versions of the quoted group:artifact:version coordinates in Gradle lines, joined by ",". */
    public static String getRelyVersion(String[] lines) {
        List<String> versions = new ArrayList<>();
        for (String line : lines) {
            Matcher m = COORDINATE.matcher(line);
            if (m.find()) {
                versions.add(m.group(1));
            }
        }
        return TextUtils.join(",", versions);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent);
        }
    }
}
