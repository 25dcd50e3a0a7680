/*
 * Binds the privacy-consent dialog. It gives the tvKnow and tvRefuse buttons the activity's
 * scale-on-touch effect and fills tvContent with a sentence holding two tappable links built by
 * BitmapUtils.createLinkText. The context is cast to BaseActivity, so it must be one.
 */
package app.permission.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import widget.layer.dialog.DialogBuilder;

public final class PrivacyAgreementTextBuilder implements DialogBuilder.DataBinder {
    public final Context context;

    public PrivacyAgreementTextBuilder(Context context) {
        this.context = context;
    }

    @Override // DialogBuilder.DataBinder
    public final void bind(DialogBuilder dialogBuilder) {
        TextView tvKnow = (TextView) dialogBuilder.getView(R.id.tvKnow);
        TextView tvRefuse = (TextView) dialogBuilder.getView(R.id.tvRefuse);
        ((BaseActivity) context).addScaleTouch(tvKnow);
        ((BaseActivity) context).addScaleTouch(tvRefuse);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("需同意");
        // The last argument 1 is paired with the user-agreement text, and 2 below with the
        // privacy-policy text.
        spannableStringBuilder.append(BitmapUtils.createLinkText(context, "《用户协议》", 1));
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(BitmapUtils.createLinkText(context, "《隐私政策》", 2));
        spannableStringBuilder.append("后我们才能继续为您提供服务");
        TextView tvContent = (TextView) dialogBuilder.getView(R.id.tvContent);
        // Without LinkMovementMethod the link spans are drawn, but taps on them are not delivered.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link shows no highlight.
        tvContent.setHighlightColor(0);
        tvContent.setText(spannableStringBuilder);
    }
}
