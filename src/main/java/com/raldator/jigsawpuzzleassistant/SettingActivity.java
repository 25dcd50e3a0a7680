/*
 * Hosts the settings screen. initView pads the top view for the status bar, darkens the bar and
 * places a new SettingFragment in the setting_fragment container, and every resume asks that
 * fragment to refresh its point visibility.
 */
package com.raldator.jigsawpuzzleassistant;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.SettingFragment;
import com.raldator.jigsawpuzzleassistant.R;

//设置
public class SettingActivity extends BaseActivity {
    /**
     * Kept so onResume reaches the same fragment instance that initView added.
     */
    public SettingFragment settingFragment;

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarPadding(iv_notch);
        //设置状态栏颜色
        setBarForBlack();
        settingFragment = new SettingFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.setting_fragment, settingFragment);
        transaction.commit();
    }

    /**
     * 设置的fragment在onResume时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Covers an onResume that runs before initView has created the fragment.
        if (settingFragment != null) {
            settingFragment.updatePointVisibility();
        }
    }
}
