/*
 * Sets up a screen with notch handling and one pop_icon click listener. initView attaches the
 * notch controller when one exists, always registers a notch callback, and gives pop_icon a
 * listener; each listener holds this activity.
 */
package com.raldator.jigsawpuzzleassistant;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.ContactUsClickListener;
import app.puzzle.ui.ContactUsNotchListener;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @Override
    public void initView(Bundle savedInstanceState) {

        NotchManager notchManager = NotchManager.instance;
        NotchController notchController = notchManager.notchController;
        // Attach only when a notch controller exists.
        if (null != notchController) {
            notchController.attach(this);
        }
        // Registered even when no controller exists to attach.
        notchManager.setNotchCallback(this, new ContactUsNotchListener(this));

        // Only pop_icon gets a listener on this screen.
        setOnClickListeners(new int[]{R.id.pop_icon}, new ContactUsClickListener(this));

    }

    /**
     * Tells BaseActivity which layout to inflate.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact_us;
    }
}
