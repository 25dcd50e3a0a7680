package com.raldator.jigsawpuzzleassistant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.SetClickListener;

/**
 * Settings screen with feedback, score, share and about rows, plus a red dot on iv_point.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.ll_feedback)
    public LinearLayout ll_feedback;
    @BindView(R.id.ll_score)
    public LinearLayout ll_score;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;
    @BindView(R.id.ll_about)
    public LinearLayout ll_about;
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Each tappable row gets the scale-on-touch effect before its click listener is set.
        addScaleTouch(ll_feedback);
        addScaleTouch(ll_score);
        addScaleTouch(ll_share);
        addScaleTouch(ll_about);

        /*通知栏高度适配*/
        setStatusBarPadding(iv_notch);
        setBarForBlack();
        setOnClickListeners(new int[]{R.id.iv_back, R.id.ll_feedback, R.id.ll_score, R.id.ll_share, R.id.ll_about,},
                new SetClickListener(this));
    }

    /**
     * Empty override that does not call super, so nothing runs here before creation.
     */
    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the dot updates when the user returns from another screen.
        // It shows when App.updateAvailable is set or the saved "PrivacyPolicy" value differs from
        // the configured one. A value that was never saved does not match the "0" fallback.
        if (App.updateAvailable || !PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            iv_point.setVisibility(View.GONE);
        }
    }
}
