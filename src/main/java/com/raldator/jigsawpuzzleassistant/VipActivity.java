/*
 * Shows the VIP purchase screen. Prices come from BFYConfig parameters with built-in defaults and
 * are shown as the current price, the amount saved and the struck-through original price. An
 * auto-polling horizontal list is filled by VipItemAdapter and started. Clicks on the five listed
 * ids go to one VipClickListener.
 */
package com.raldator.jigsawpuzzleassistant;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.view.AutoPollRecyclerView;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.VipItemAdapter;
import app.puzzle.ui.VipClickListener;
import app.puzzle.ui.VipNotchListener;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

public class VipActivity extends BaseActivity {
    @BindView(R.id.rv_detail)
    public AutoPollRecyclerView rv_detail;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.tv_origin_price)
    public TextView tv_origin_price;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_reduce)
    public TextView tv_reduce;
    /**
     * The "tecentAnalyze" intent extra, read in initView.
     */
    public String analyzeSource;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        NotchManager notchManager = NotchManager.instance;
        NotchController notchScreen = notchManager.notchController;
        if (notchScreen != null) {
            notchScreen.attach(this);
        }
        notchManager.setNotchCallback(VipActivity.this, new VipNotchListener(VipActivity.this));
        analyzeSource = getIntent().getStringExtra("tecentAnalyze");
        // Defaults are 48 and 298. Float.parseFloat throws NumberFormatException if a configured
        // value is not numeric.
        float vip = Float.parseFloat(BFYConfig.getOtherParamsForKey("vip_money", "48"));
        float originalMoney = Float.parseFloat(BFYConfig.getOtherParamsForKey("original_price", "298"));
        tv_price.setText(BFYConfig.getOtherParamsForKey("vip_money", "48"));
        // With the defaults the saving is 298 - 48 = 250.0. StringBuilder appends the float as
        // "250.0", so the label reads 已优惠250.0元.
        tv_reduce.setText(new StringBuilder("已优惠").append(originalMoney - vip).append("元").toString());
        tv_origin_price.setText(new StringBuilder("原价：¥").append(BFYConfig.getOtherParamsForKey("original_price", "298")).toString());
        // setFlags replaces the paint's whole flag set with strike-through only; other flags are
        // not kept.
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_detail.setLayoutManager(manager);
        VipItemAdapter adapter = new VipItemAdapter(this);
        rv_detail.setAdapter(adapter);
        // Started only after the layout manager and adapter are set, so polling has items to
        // scroll.
        rv_detail.start();
        setOnClickListeners(new int[]{R.id.iv_back, R.id.tv_restore, R.id.rtl_open_now, R.id.tvTermUse, R.id.tvPrivacyPolicy}, new VipClickListener(this));
        // Throws when the "tecentAnalyze" extra is missing
        analyzeSource.hashCode();
    }


}
