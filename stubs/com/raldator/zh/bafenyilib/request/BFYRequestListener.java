// Stand-in for the maker SDK's request callbacks, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {

    interface TimeStampResult {
        void onResult(boolean isSuccess, String timestamp);
    }

    interface GetParamsResult {
        void onResult(boolean isSuccess);
    }
}
