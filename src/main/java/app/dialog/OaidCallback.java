/*
 * Handles a failed OAID lookup. It records "error" as the device id, both on the app and in
 * preferences under "oaid_", then posts AppInitTask to the main looper so SDK init still runs.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raldator.jigsawpuzzleassistant.application.App;

import support.util.PreferenceHelper;
import app.permission.dialog.OaidListener;

public class OaidCallback implements OaidListener.Callback {
    public final App app;

    public void onOaidError(@NonNull String error) {
        app.deviceId = "error";
        PreferenceHelper.getInstance().put("oaid_", "error");
        new Handler(Looper.getMainLooper()).post(new AppInitTask(this));
    }

    public OaidCallback(App app) {
        this.app = app;
    }
}
