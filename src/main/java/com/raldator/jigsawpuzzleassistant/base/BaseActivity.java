/*
 * Base for the app's screens, built on `BFYBaseActivity`. `onPrepareCreate` installs the scaling
 * inflater factory, and `getBaseLayout` takes the layout from the subclass's `getLayoutResId`.
 * `initBaseView` opens a Realm instance, keeps the screen on and hides the status bar, then hands
 * off to the subclass's `initView`. `onDestroy` undoes these steps: it clears the flag,
 * unregisters from EventBus and closes the Realm. It also supplies click debouncing, batch click
 * binding, a reusable loading dialog, EventBus messaging, status-bar padding and a press-scale
 * effect.
 */
package com.raldator.jigsawpuzzleassistant.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.view.LayoutInflaterCompat;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.OSUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import app.event.MessageEvent;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;
import app.base.StatusBarHeightListener;
import app.permission.dialog.WaitingDialog;
import f.scale.layout.inflater.ScaleInflaterFactory;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    public String logTag = "weibo";

    /**
     * The field is static, so all activities share one debounce window, and a click in one screen
     * can suppress a click in another.
     */
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        return isClickWithin(1000);
    }

    /**
     * Only an accepted click updates `lastClickTime`, so rejected taps do not extend the window.
     * For example, with interval 1000 and a click accepted at 0, a tap at 600 returns true and is
     * ignored, while a tap at 1100 returns false and becomes the new reference time.
     */
    public static synchronized boolean isClickWithin(int interval) {
        long currentTime = System.currentTimeMillis();

        boolean result;
        if (currentTime - lastClickTime < interval) {
            result = true;
        } else {
            lastClickTime = currentTime;
            result = false;
        }

        return result;
    }

    public interface ViewClickListener {
        void onClick(View v);
    }

    public interface EventCallback {

        void onEvent(MessageEvent msg);
    }

    /**
     * Every id must exist in the current layout, because a missing one makes `findViewById` return
     * null and the call fails.
     */
    public void setOnClickListeners(@IdRes int[] ids, ViewClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(view -> listener.onClick(view));
        }
    }

    public EventCallback messageListener;

    /**
     * The listener is stored only on the first registration. Later calls keep the first listener,
     * and an already-registered activity ignores the new one.
     */
    public void registerEventCallback(EventCallback listener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            messageListener = listener;
        }
    }

    @Override
    public void onPrepareCreate() {
        // The scaling factory is attached to this activity's inflater, so views it inflates get
        // the per-type modes set in `App`'s static block.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ScaleInflaterFactory());
    }

    @Override
    public void initAnylayerShow() {

    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public int getBaseLayout() {
        return getLayoutResId();
    }

    public WaitingDialog loadingDialog;

    /**
     * The dialog is created once and then reused. Its text is replaced on every call with the
     * string resolved from the given context, and it is shown only if it is not already visible.
     */
    public void showLoading(Context context, @StringRes int loadTipRes) {
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this, R.style.loading_progress);
            loadingDialog.waitingText.setText("loading...");
        }
        loadingDialog.waitingText.setText(context.getString(loadTipRes));
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // Each activity opens its own Realm from the default configuration set in `App.onCreate`,
        // and `onDestroy` closes it.
        realm = Realm.getDefaultInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 隐藏状态栏
        mImmersionBar.getBarParams().barHide = BarHide.FLAG_HIDE_STATUS_BAR;

        // The status bar was just set as the only bar to hide, so on EMUI 3.x this evaluates to
        // false and the navigation bar stays visible.
        if (OSUtils.isEMUI3_x()) {
            BarParams barParams = mImmersionBar.getBarParams();
            barParams.hideNavigationBar = barParams.barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR ||
                    barParams.barHide == BarHide.FLAG_HIDE_BAR;
        }
        initView(savedInstanceState);
    }

    @Override
    public void setBarForWhite() {
        mImmersionBar.reset();
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.color_ffffff_100);
        mImmersionBar.statusBarDarkFont(false, 0.2F);
        mImmersionBar.init();
    }

    @Override
    public void setBarForBlack() {
        mImmersionBar.reset();
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.statusBarDarkFont(true, 0.2F);
        mImmersionBar.init();
    }

    public abstract void initView(Bundle savedInstanceState);

    public void setStatusBarPadding(View viewTop) {
        // 已保存顶部高度时直接使用，否则通过刘海屏回调获取
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams params = viewTop.getLayoutParams();
            params.height = PreferenceUtil.getInt("screenTopH", 0);
            viewTop.setLayoutParams(params);
        } else {
            NotchManager notchManager = NotchManager.instance;
            NotchController notchScreen = notchManager.notchController;
            if (notchScreen != null) {
                notchScreen.attach(this);
            }
            notchManager.setNotchCallback(this, new StatusBarHeightListener(viewTop));
            if (PreferenceUtil.getInt("screenTopH", 0) == 0) {
                PreferenceUtil.put("screenTopH", BitmapUtils.dp2px(10.0F));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events arrive only after registerEventCallback, which also stores the listener. The
        // listener passed there must not be null.
        messageListener.onEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes the instance opened in `initBaseView`, so that method must have run before this.
        realm.close();
    }

    public Realm realm;

    /**
     * The event goes to the default bus, so every registered activity, including this one,
     * receives it on the main thread in `onMessageEvent`.
     */
    public void postEvent(int cmd, Object ext) {
        MessageEvent msg = new MessageEvent(cmd, ext);
        EventBus.getDefault().post(msg);
    }

    /**
     * On press the view shrinks to 90% over 50 ms and is restored 500 ms later, whether or not the
     * finger is still down. The listener returns false, so normal click handling still runs.
     */
    public void addScaleTouch(final View target) {
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null)
                                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        }
                    }, 500);
                }
                return false;
            }
        });
    }
}
