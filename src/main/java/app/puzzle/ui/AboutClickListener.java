/*
 * Handles taps on the about screen's buttons for the AboutActivity passed in. Back closes the
 * screen, the privacy and terms entries open pages through BFYMethod.openUrl, and contact and
 * attention open their own activities. Update asks BFYMethod for the update type and hands the
 * answer to UpdateResultListener.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.AboutActivity;
import com.raldator.jigsawpuzzleassistant.AttentionActivity;
import com.raldator.jigsawpuzzleassistant.ContactUsActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;

//监听点击事件
public final class AboutClickListener implements BaseActivity.ViewClickListener {
    
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity host = activity;
        // A tap that isFastClick reports as too soon after the last one does nothing, so none of
        // the branches below runs.
        if (BaseActivity.isFastClick()) {
        } else {
            int id = view.getId();
            // Branches that open a screen only set intent; the activity is started once at the end.
            Intent intent = null;
            if (id == R.id.iv_back) host.finish();
            else if (id == R.id.push_privacy) {
                // When the config's PrivacyPolicy value differs from the default "0", it is copied
                // into preferences. The iv_point marker is hidden in either case before the policy
                // page opens.
                if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals("0"))
                    PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                host.iv_point.setVisibility(View.GONE);
                BFYMethod.openUrl(host, UrlType.UrlTypePrivacy);
            } else if (id == R.id.push_update)
                BFYMethod.getUpdateType(false, true, new UpdateResultListener(host));
            //联系我们
            else if (id == R.id.push_contact) intent = new Intent(host, ContactUsActivity.class);
            else if (id == R.id.push_termsofuse)  BFYMethod.openUrl(host, UrlType.UrlTypeUserAgreement);

            else if (id == R.id.push_attention) intent = new Intent(host, AttentionActivity.class);


            if (intent != null) host.startActivity(intent);
        }
    }
}
