// Stand-in for the maker SDK's server requests, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.config.BFYConfig;

/**
 * Answers locally: the timestamp is the device time in seconds, the params are the local settings
 * file. Each answer is posted to the main thread, as a network reply would arrive later.
 */
public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true, timestamp));
    }

    public static void getParams(String timestamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        BFYConfig.loadParams();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true));
    }
}
