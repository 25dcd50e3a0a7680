/*
 * Builds the about screen. It shows a red dot when the saved privacy-policy value differs from the
 * configured one, wires up notch handling, and fills in the version and app-name text. Taps are
 * routed to listener objects, each of which is given this activity. The bound views and the
 * tapCount/lastTapTime pair are public fields, and nothing in this class reads or changes tapCount
 * or lastTapTime.
 */
package com.raldator.jigsawpuzzleassistant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import app.util.BitmapUtils;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.AboutClickListener;
import app.puzzle.ui.AboutNotchResultListener;
import app.puzzle.ui.AboutVersionTapListener;
import app.puzzle.ui.DependencyLines;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.tvVersionCode)
    public TextView tvVersionCode;
    @BindView(R.id.text_view_app_name)
    public TextView text_view_app_name;
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    public int tapCount = 0;
    public long lastTapTime;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {

        // The saved value defaults to an empty string and the configured one to "0". With nothing
        // saved and no config entry, they differ and the dot appears.
        if (!PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        NotchManager notchManager = NotchManager.instance;
        NotchController notchController = notchManager.notchController;
        // The notch controller may be absent, so attach only when one exists.
        if (null != notchController) {
            // attach runs before the callback below is set, and only when a controller exists.
            notchController.attach(this);
        }
        // The notch callback is registered even when no controller was attached.
        notchManager.setNotchCallback(this, new AboutNotchResultListener(this));
        // Builds "<version label> <version name>/<dependency version>". The part after the slash
        // comes from BFYMethod applied to the shared DependencyLines list.
        tvVersionCode.setText(String.format("%s %s", getString(R.string.version), BitmapUtils.getAppVersionName()) + "/" + BFYMethod.getRelyVersion(DependencyLines.dependencyLines));
        // The text is filled first and then hidden, so showing it later needs only a visibility
        // change.
        tvVersionCode.setVisibility(View.INVISIBLE);
        text_view_app_name.setText(BitmapUtils.getAppName());
        iv_new_update.setVisibility(App.updateAvailable ? View.VISIBLE : View.INVISIBLE);
        // ll_bottom is in this list but gets its listener again on the next line. If
        // setOnClickListeners sets each view's click listener, the later call wins, because a View
        // holds one OnClickListener.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.push_update, R.id.push_contact, R.id.push_termsofuse, R.id.push_privacy, R.id.push_attention, R.id.ll_bottom}, new AboutClickListener(this));
        ll_bottom.setOnClickListener(new AboutVersionTapListener(this));
    }

    /**
     * Tells BaseActivity which layout to inflate for this screen.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }
}
