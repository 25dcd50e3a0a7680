/*
 * Receives device identifiers from the identifier library and passes the OAID on to app startup.
 * When no supplier arrives, it reports a not-supported error. Otherwise it saves the OAID under
 * the "oaid_" preference, sets it as the app's deviceId, and posts AppInitTask to the main thread.
 */
package app.permission.dialog;

import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.dialog.AppInitTask;
import support.util.PreferenceHelper;
import androidx.annotation.NonNull;

public class OaidListener implements IIdentifierListener {
    public interface Callback {
        void onOaidError(@NonNull String error);
    }

    public Callback callback;

    public OaidListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        if (idSupplier == null) {
            if (callback != null) {
                // The callback must be an app.dialog.OaidCallback; any other Callback makes this
                // cast throw.
                final app.dialog.OaidCallback cb = (app.dialog.OaidCallback) callback;
                cb.onOaidError("不支持");
            }
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("support: ").append(isSupport ? "true" : "false").append("\n")
                .append("OAID: ").append(oaid).append("\n")
                .append("VAID: ").append(vaid).append("\n")
                .append("AAID: ").append(aaid).append("\n");
        if (callback != null) {
            final app.dialog.OaidCallback cb = (app.dialog.OaidCallback) callback;
            PreferenceHelper.getInstance().put("oaid_", oaid);
            cb.app.deviceId = oaid;
            // Posting to the main looper runs AppInitTask on the UI thread, whatever thread
            // delivered this result.
            new Handler(Looper.getMainLooper()).post(new AppInitTask(cb));
        }
    }
}
