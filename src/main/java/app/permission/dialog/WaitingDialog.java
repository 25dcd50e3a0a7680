/*
 * A non-cancelable, untitled progress dialog built from the view_progress layout, with a text view
 * that callers reach through waitingText. On large screens it caps its window width at 360dp. Each
 * focus change starts the spinner's frame animation.
 */
package app.permission.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.raldator.jigsawpuzzleassistant.R;

public class WaitingDialog extends Dialog {
    public Context context;
    public TextView waitingText;

    @SuppressLint("InflateParams")
    public WaitingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Neither the back key nor a tap outside can close it, so it stays until code dismisses
        // it.
        setCancelable(false);
        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        waitingText = view.findViewById(R.id.waiting_tv);
        this.context = context;
        setContentView(view);
    }

    /**
     * Computed once from the first dialog's configuration and reused by all later instances, even
     * if the screen configuration changes.
     */
    public static Boolean isLargeScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLargeScreen == null) {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Large and extra-large size classes both count, because the size values rise with
            // screen size.
            isLargeScreen = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        if (isLargeScreen) {
            // 360dp in pixels
            int minDp = (int) (getDisplayMetrics().densityDpi / 160.0F * 360.0F);
            if (minDp < getDisplayMetrics().widthPixels) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.width = minDp;
                getWindow().setAttributes(layoutParams);
            }
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether gaining or losing focus. The spinner's background
        // must be an AnimationDrawable, or the cast throws.
        ImageView imageView = findViewById(R.id.spinnerImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }
}
