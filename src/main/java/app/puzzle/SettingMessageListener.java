package app.puzzle;

import android.os.Handler;

import com.raldator.jigsawpuzzleassistant.fragment.SettingFragment;

import app.base.BaseEventFragment;
import app.event.MessageEvent;

/**
 * Maps event codes to settings-screen refreshes: 888 reloads user info, 999 updates the VIP state,
 * and 777 reloads records.
 */
public final class SettingMessageListener implements BaseEventFragment.MessageListener {

    public final SettingFragment fragment;

    public SettingMessageListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(MessageEvent messageEvent) {
        SettingFragment host = this.fragment;
        int what = messageEvent.what;
        if (what == 888) {
            host.loadUserInfo();
        } else if (what == 999) {
            host.updateVipState();
        } else if (what == 777) {
            // Handler() binds to the current thread's looper. That is the main looper, because
            // BaseEventFragment delivers events with ThreadMode.MAIN.
            new Handler().postDelayed(() -> host.refreshRecords(), 500L);
        }
    }
}
