// Stand-in for the ad SDK's rewarded-video callback, which no registry serves: only the members this app calls.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean showError);

    void onGetReward(boolean requestSuccess, int errorCode, String errorMessage, int rewardAmount, String rewardName);

    void onCloseRewardVideo(boolean hasReward);

    void onErrorRewardVideo(boolean requestSuccess, String errorMessage, int errorCode, boolean showError);
}
