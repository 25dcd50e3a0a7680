/*
 * Sets up process-wide state when the application starts, so it must finish before any screen uses
 * scaling, Realm, the image picker or the SDKs. The static block runs at class load, before
 * `onCreate`, and configures `ScaleManager`'s design size and per-view scale modes. `onCreate`
 * then stores the singleton and sets the default Realm configuration. It builds the picker config
 * and fills `DisplayUtils` with portrait-oriented screen values. Last, it initializes `BFYConfig`
 * either with a stored OAID or without one, and in the latter case it also starts the MDID SDK to
 * obtain one. `initAds` is called separately and reads the same stored OAID.
 */
package com.raldator.jigsawpuzzleassistant.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bun.miitmdid.core.MdidSdkHelper;

import app.db.datadb.DataDBMigration;
import app.dialog.OaidCallback;
import app.image.glide.GlideImageLoader;
import app.permission.dialog.OaidListener;
import app.util.BitmapUtils;
import image.picker.PickerHolder;
import image.picker.PickerConfig;
import f.media.picker.util.DisplayUtils;
import f.scale.layout.ScaleManager;
import f.scale.layout.config.DesignSize;
import f.scale.layout.mode.ScaleMode;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

import org.litepal.LitePalApplication;

import support.util.PreferenceHelper;

public class App extends LitePalApplication {

    static {
        // These static settings are in place before any layout is inflated through the
        // `ScaleInflaterFactory` that `BaseActivity` installs.
        ScaleManager.defaultMode = ScaleMode.SCALE;
        if (ScaleManager.designSize == null) {
            ScaleManager.designSize = new DesignSize(1023410176, 1023410176);
        }
        // Double-checked creation, so an existing `ScaleManager` instance is kept and at most one
        // is created.
        if (ScaleManager.instance == null) {
            synchronized (ScaleManager.class) {
                if (ScaleManager.instance == null) {
                    ScaleManager.instance = new ScaleManager();
                }
            }
        }
        // 以下控件按默认模式缩放
        ScaleMode mode = ScaleManager.defaultMode;
        // The map is cleared and refilled so it holds exactly the eight names below. Framework
        // views are keyed by simple name, while ConstraintLayout needs its fully qualified class
        // name.
        ScaleManager.viewModes.clear();
        ArrayList<String> viewNames = new ArrayList<>();
        viewNames.add("TextView");
        viewNames.add("Button");
        viewNames.add("ImageView");
        viewNames.add("ImageButton");
        viewNames.add("FrameLayout");
        viewNames.add("LinearLayout");
        viewNames.add("RelativeLayout");
        viewNames.add("androidx.constraintlayout.widget.ConstraintLayout");
        for (String name : viewNames) {
            ScaleManager.viewModes.put(name, mode);
        }
        ScaleManager.fallbackMode = ScaleMode.NONE;
    }

    public static App instance;
    public boolean applyInitPermission = false;
    public String deviceId = "";
    public boolean oaidLoaded = false;

    public static boolean updateAvailable = false;
    public static String appMode = "none";

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // `getInstance()` returns null until this assignment, so it comes before any other setup.
        instance = this;

        // `Realm.init` must run before the configuration is built. The default set here, schema
        // version 1 with `DataDBMigration`, is what `BaseActivity` gets from
        // `Realm.getDefaultInstance()`.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new DataDBMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.context = getApplicationContext();
        builder.imageLoader = new GlideImageLoader();
        PickerHolder.config = builder.build();
        //设备展示
        Context context = PickerHolder.config.context;
        // Density is read outside the try, so it is set even if the window manager lookup below
        // throws.
        DisplayUtils.density = context.getResources().getDisplayMetrics().density;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    // `getMetrics` and `getSize` fill the existing `DisplayUtils` objects in place
                    // rather than replacing them.
                    display.getMetrics(DisplayUtils.displayMetrics);
                    display.getSize(DisplayUtils.screenSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 按竖屏记录：高度不小于宽度
        DisplayMetrics metrics = DisplayUtils.displayMetrics;
        if (metrics != null) {
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            // Values are swapped when the device starts in landscape. For example, width 2340 and
            // height 1080 become width 1080 and height 2340.
            if (heightPixels < widthPixels) {
                metrics.heightPixels = widthPixels;
                metrics.widthPixels = heightPixels;
            }
        }
        Point size = DisplayUtils.screenSize;
        if (size != null) {
            int y = size.y;
            int x = size.x;
            if (y < x) {
                size.y = x;
                size.x = y;
            }
        }
        DisplayUtils.statusBarHeight = Resources.getSystem()
                .getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));

        // An empty stored "oaid_" value means no device id has been saved yet. In that case the
        // SDK is initialized without one and an id is requested through the MDID SDK; otherwise
        // the saved id is passed in.
        if (PreferenceHelper.getInstance().getString("oaid_", "").equals("")) {
            //不用设备号初始化
            BFYConfig.init(
                    BitmapUtils.getAppName(),
                    getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET",
                    BitmapUtils.getAppVersionName(), String.valueOf(BitmapUtils.getBuildCode()), "vivo", this);
            //获取渠道商设备信息
            OaidListener helper = new OaidListener(new OaidCallback(this));
            Log.i("DemoHelper2", "getDeviceIds: ");
            int errCode = 0;
            try {
                // A thrown exception is swallowed and leaves `errCode` at 0, which matches none of
                // the branches below, so nothing is reported.
                errCode = MdidSdkHelper.InitSdk(this, true, helper);
            } catch (Exception e) {

            }
            // Each recognized code is turned into a text message for `onOaidError`. Any other code
            // produces no call here, and the id itself arrives later through the `OaidListener`.
            if (errCode == 1008612) {
                if (helper.callback == null) {
                    return;
                }
                helper.callback.onOaidError("不支持的设备");
            } else if (errCode == 1008613) {
                if (helper.callback == null) {
                    return;
                }
                helper.callback.onOaidError("加载配置文件出错");
            } else if (errCode == 1008611) {
                if (helper.callback == null) {
                    return;
                }
                helper.callback.onOaidError("不支持的设备厂商");
            } else if (errCode == 1008614) {
                if (helper.callback == null) {
                    return;
                }
                helper.callback.onOaidError("获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            } else if (errCode == 1008615) {
                if (helper.callback == null) {
                    return;
                }
                helper.callback.onOaidError("反射调用出错");
            }
        }else {
            //用设备号初始化
            BFYConfig.init(BitmapUtils.getAppName(), getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET",
                    BitmapUtils.getAppVersionName(),
                    String.valueOf(BitmapUtils.getBuildCode()),"vivo",
                    PreferenceHelper.getInstance().getString("oaid_", ""), this);
            // Only this branch sets `oaidLoaded`, because here an id was already stored.
            oaidLoaded = true;
        }

    }

    /**
     * `onCreate` never calls this method, so it must be called after `onCreate` has run. It relies
     * on `App.getInstance()` and on `BFYConfig` having been initialized. The stored OAID is
     * forwarded only when it is non-empty and not the literal "error".
     */
    public void initAds(){
        String OAID = PreferenceHelper.getInstance().getString("oaid_", "");
        if (!TextUtils.isEmpty(OAID) && !OAID.equals("error")) {
            BFYAdMethod.setOAID(OAID);
        }
        // Android-id reporting is enabled only when the remote parameter "reportUserData" equals
        // "true". A missing parameter defaults to "", which gives false.
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));
        BFYAdMethod.initAd(App.getInstance(), BitmapUtils.getAppName()+ "_android",true,
                "{\n\"gdt_id\":\"YOUR_GDT_APP_ID\",\n\"gdt_splash_id\":\"\",\n\"gdt_video_id\":\"\",\n\"gdt_banner_id\":\"\",\n\"gdt_insert_id\":\"\",\n\"gdt_native_id\":\"\",\n\"tt_id\":\"YOUR_TT_APP_ID\",\n\"tt_splash_id\":\"\",\n\"tt_video_id\":\"\",\n\"tt_banner_id\":\"\",\n\"tt_insert_id\":\"\",\n\"tt_native_id\":\"\"\n}",
                false);
    }

}
