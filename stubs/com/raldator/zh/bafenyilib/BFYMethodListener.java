// Stand-in for the maker SDK's method callbacks, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum;

public interface BFYMethodListener {

    interface ITenseCityCallback {
        void onShowResult(boolean tense, boolean pass, String message, String data);
    }

    interface GetUpdateResult {
        void onResult(Enum.ShowUpdateType type);
    }
}
