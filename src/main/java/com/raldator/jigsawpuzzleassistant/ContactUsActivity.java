package com.raldator.jigsawpuzzleassistant;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import app.ad.manager.AdController;
import app.ad.manager.AdManager;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.ContactUsClickListener;
import app.puzzle.ui.ContactUsNotchListener;

/**
 * Contact screen. It attaches ads, handles the notch and closes on the pop icon.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @Override
    public void initView(Bundle savedInstanceState) {

        AdManager adManager = AdManager.instance;
        AdController adController = adManager.adController;
        // Attach only when an ad controller exists.
        if (null != adController) {
            adController.attach(this);
        }
        adManager.setNotchCallback(this, new ContactUsNotchListener(this));

        setOnClickListeners(new int[]{R.id.pop_icon}, new ContactUsClickListener(this));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact_us;
    }
}
