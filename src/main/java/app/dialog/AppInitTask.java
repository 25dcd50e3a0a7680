/*
 * Runs the SDK setup once the OAID step has a result. It passes app name, version, channel, build
 * code and the owner app's device id to BFYConfig.init, then marks the app's OAID step as
 * finished.
 */
package app.dialog;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import app.util.BitmapUtils;

import java.util.Objects;

public final class AppInitTask implements Runnable {
    public final OaidCallback owner;

    @Override public final void run() {
        OaidCallback callback = owner;
        Objects.requireNonNull(callback);
        BFYConfig.init(BitmapUtils.getAppName(), BitmapUtils.getAppVersionName(),
                "YOUR_APP_ID", "YOUR_APP_KEY",
                BitmapUtils.getChannelName(), String.valueOf(BitmapUtils.getBuildCode()),
                "vivo", callback.app.deviceId, App.instance);
        // Set only after init returns, so an exception thrown by init leaves the flag false.
        callback.app.oaidLoaded = true;
    }

    public AppInitTask(OaidCallback owner) {
        this.owner = owner;
    }
}
