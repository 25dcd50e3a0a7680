package app.puzzle;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseEventFragment;

import com.raldator.jigsawpuzzleassistant.SetActivity;
import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import com.raldator.jigsawpuzzleassistant.VipActivity;
import com.raldator.jigsawpuzzleassistant.fragment.SettingFragment;
import com.raldator.jigsawpuzzleassistant.R;

/**
 * Routes taps on the settings screen to their screens. Avatar and nickname open profile editing,
 * the gear opens settings, the two VIP views open the VIP screen with a source extra, and back
 * closes the activity. Unknown ids do nothing. Every path is skipped when isDoubleClick reports a
 * repeat within 1000 ms of the last accepted tap.
 */
public final class SettingClickListener implements BaseEventFragment.ClickListener {

    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        if (!BaseEventFragment.isDoubleClick()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    intent = new Intent(host.requireActivity(), SetInfoActivity.class);
                    break;
                case R.id.iv_back:
                    // Returns right away because there is no intent to start.
                    host.requireActivity().finish();
                    return;
                case R.id.iv_setting:
                    intent = new Intent(host.requireActivity(), SetActivity.class);
                    break;
                case R.id.iv_vip_push:
                case R.id.rl_show_vip: {
                    Intent vipIntent = new Intent(host.requireActivity(), VipActivity.class);
                    vipIntent.putExtra("tecentAnalyze", "\u8bbe\u7f6e");
                    // Started through the activity and returned, so the shared startActivity call
                    // below is skipped for this case.
                    host.requireActivity().startActivity(vipIntent);
                    return;
                }
                default:
                    return;
            }
            host.startActivity(intent);
        }
    }
}
