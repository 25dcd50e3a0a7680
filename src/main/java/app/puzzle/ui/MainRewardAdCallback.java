/*
 * Full-screen video ad callback that only logs a fixed event string through BitmapUtils.logEvent
 * when the reward ad is shown. Close and error are no-ops, and the constructor does not keep the
 * activity it receives.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import app.util.BitmapUtils;

/**
 * 激励视频播放回调：展示成功时上报事件。
 */
public class MainRewardAdCallback implements FullScreenVideoAdCallback {

    public MainRewardAdCallback(MainActivity activity) {
    }

    @Override
    public void onRewardSuccessShow() {
        BitmapUtils.logEvent("007-1.30600.0-new3");
    }

    @Override
    public void OnClose() {
    }

    @Override
    public void error(boolean isClick, String errorMessage, int errorCode) {
    }

}
