/*
 * Clickable span that opens the user agreement or the privacy policy through BFYMethod.openUrl. It
 * is drawn in its own color, with an underline and no shadow. The context must be a
 * BFYBaseActivity, because onClick casts it to one.
 */
package app.permission.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.Enum;

public class UrlClickSpan extends ClickableSpan {
    /**
     * This field is static, so every span shares one 500 ms guard. A tap on one link right after a
     * tap on another is dropped.
     */
    public static long lastClickTime;
    public Context context;
    public int color;
    public int urlType;

    @Override
    public void onClick(@NonNull View widget) {
        if (!checkFastDoubleClick()) {
            // urlType 1 opens the user agreement; any other value opens the privacy policy.
            if (urlType == 1) {
                BFYMethod.openUrl((BFYBaseActivity) context, Enum.UrlType.UrlTypeUserAgreement);
            } else {
                BFYMethod.openUrl((BFYBaseActivity) context, Enum.UrlType.UrlTypePrivacy);
            }
        }
    }

    public UrlClickSpan(Context context, int color, int urlType) {
        this.context = context;
        this.color = color;
        this.urlType = urlType;
    }

    /**
     * 以指定颜色、带下划线且无阴影的样式绘制链接文字
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
        ds.clearShadowLayer();
    }

    private static synchronized boolean checkFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: the last accepted tap was at 1000 ms. A tap at 1400 ms is ignored and
        // lastClickTime stays 1000, while a tap at 1500 ms is accepted.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
