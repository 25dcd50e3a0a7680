package app.dialog;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import app.util.BitmapUtils;

import java.util.Objects;

/**
 * OaidCallback posts this to the main thread on error; it runs library init with the app's device
 * id, then flags it loaded.
 */
public final class AppInitRunnable implements Runnable {
    public final OaidCallback owner;

    @Override
    public final void run() {
        OaidCallback callback = this.owner;
        Objects.requireNonNull(callback);
        BFYConfig.init(BitmapUtils.getAppName(), BitmapUtils.getAppVersionName(),
                "YOUR_APP_ID", "YOUR_APP_KEY",
                BitmapUtils.getChannelName(), String.valueOf(BitmapUtils.getBuildCode()),
                "vivo", callback.app.deviceId, App.instance);
        // Skipped if init throws.
        callback.app.oaidLoaded = true;
    }

    public AppInitRunnable(OaidCallback callback) {
        this.owner = callback;
    }
}
