// Stand-in for the maker SDK's remote configuration, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote parameters are answered from the settings file shipped with the app,
 * assets/bfy_params.properties, read once. A key the file lacks gives the caller's default.
 */
public class BFYConfig {
    public static final String PARAMS_FILE = "bfy_params.properties";

    /** The loaded parameters; a test may put its own values here. */
    public static final Map<String, String> params = new ConcurrentHashMap<>();

    private static Context context;
    private static boolean loaded;
    private static long lastUpdateTime;

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Context app) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", app);
    }

    /** The string arguments only identify the app to the real service; they are not used here. */
    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String deviceId, Context app) {
        context = app.getApplicationContext();
        loadParams();
    }

    /** Reads the settings file once; values already in params (set by a test) are kept. */
    public static synchronized void loadParams() {
        if (loaded || context == null) {
            return;
        }
        loaded = true;
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(PARAMS_FILE)) {
            properties.load(new java.io.InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            Log.w("BFYConfig", "no " + PARAMS_FILE + ": " + e);
        }
        for (String key : properties.stringPropertyNames()) {
            params.putIfAbsent(key, properties.getProperty(key));
        }
        lastUpdateTime = System.currentTimeMillis() / 1000L;
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        loadParams();
        String value = params.get(key);
        return value != null ? value : defaultValue;
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    /** Time, in seconds, the parameters were read. */
    public static String getLastUpdateTime() {
        return String.valueOf(lastUpdateTime);
    }

    /** The versionCode of the installed package. */
    public static String getAppVersionCode() {
        if (context == null) {
            return "0";
        }
        try {
            return String.valueOf(PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** Param "update_version"; without it the installed version, so there is no update. */
    public static String getUpdateVersion() {
        return getOtherParamsForKey("update_version", getAppVersionCode());
    }

    /** No tense-city restriction applies. */
    public static boolean getTenseCity() {
        return false;
    }
}
