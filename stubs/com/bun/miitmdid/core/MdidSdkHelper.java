// Stand-in for the MSA OAID SDK, which no registry serves: only the members this app calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/** No device id is available here: every device answers "not supported". */
public class MdidSdkHelper {
    /** The SDK's result code for an unsupported device. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Returns the unsupported-device code; the listener is never called. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
