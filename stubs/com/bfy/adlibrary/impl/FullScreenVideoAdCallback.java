// Stand-in for the ad SDK's full-screen video callback, which no registry serves: only the members this app calls.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isClick, String errorMessage, int errorCode);
}
