// Stand-in for the ad SDK's splash callback, which no registry serves: only the members this app calls.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean showError);

    void OnClick();

    void skipNextPager();

    void OnError(boolean showError, String errorMessage, int errorCode);
}
