/*
 * Binds the welcome consent dialog. It gives tvKnow and tvRefuse the activity's scale-on-touch
 * effect and fills tvContent with a thank-you message that names the app and holds tappable
 * user-agreement and privacy-policy links. Three tip lines are hidden depending on an
 * application-wide flag. The context must be a BaseActivity, because it is cast to one.
 */
package app.permission.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import widget.layer.dialog.DialogBuilder;

public final class WelcomeTextBinder implements DialogBuilder.DataBinder {
    public final Context context;

    public WelcomeTextBinder(Context context) {
        this.context = context;
    }

    @Override // DialogBuilder.DataBinder
    public final void bind(DialogBuilder dialogBuilder) {
        Context context = this.context;
        TextView tvKnow = (TextView) dialogBuilder.getView(R.id.tvKnow);
        TextView tvRefuse = (TextView) dialogBuilder.getView(R.id.tvRefuse);
        ((BaseActivity) context).addScaleTouch(tvKnow);
        ((BaseActivity) context).addScaleTouch(tvRefuse);
        // The app name comes from BitmapUtils.getAppName and is placed right after the opening
        // thanks.
        String appName = BitmapUtils.getAppName();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // As in the consent dialog, link argument 1 goes with the user-agreement text and 2 with
        // the privacy-policy text.
        spannableStringBuilder.append("感谢您使用").append((CharSequence) appName).append((CharSequence) "!\n为了更好的保护您的个人信息安全，希望您仔细阅读").append(BitmapUtils.createLinkText(context, "《用户协议》", 1)).append((CharSequence) "和").append(BitmapUtils.createLinkText(context, "《隐私政策》", 2)).append((CharSequence) "。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
        TextView tvContent = (TextView) dialogBuilder.getView(R.id.tvContent);
        // LinkMovementMethod lets taps reach the link spans, and a highlight color of 0 keeps a
        // tapped link from being tinted.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(0);
        tvContent.setText(spannableStringBuilder);
        // Without applyInitPermission, the three tip lines are hidden. View.GONE means they also take
        // no layout space.
        if (!App.getInstance().applyInitPermission) {
            dialogBuilder.getView(R.id.tv_tips_1).setVisibility(View.GONE);
            dialogBuilder.getView(R.id.tv_tips_2).setVisibility(View.GONE);
            dialogBuilder.getView(R.id.tv_tips_3).setVisibility(View.GONE);
        }
    }
}
