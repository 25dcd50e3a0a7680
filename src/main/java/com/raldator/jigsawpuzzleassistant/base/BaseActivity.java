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
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.jigsawpuzzleassistant.R;

import f.common.base.util.CommonUtils;
import f.device.rom.util.RomUtils;
import app.event.MessageEvent;
import f.puzzle.app.notch.NotchCallback;
import f.puzzle.app.util.LoadingDialog;
import f.scale.layout.inflater.ScaleInflaterFactory;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the app's screens. It installs the scaling inflater, opens a Realm, keeps the screen
 * on, and offers EventBus messaging helpers.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    public String platform = "weibo";

    public static long lastClickTime;

    public static final int DEFAULT_FLAG = 0;

    public static synchronized boolean isFastClick() {
        return isClickWithin(1000);
    }

    public static synchronized boolean isClickWithin(int interval) {
        long currentTime = System.currentTimeMillis();

        boolean result;
        // lastClickTime moves only when a click is accepted, so rejected taps do not extend the
        // window. It is static, so the window is shared by all activities. With interval 1000, an
        // accepted click at 0 ms means a tap at 600 ms is rejected and one at 1200 ms is accepted.
        if (currentTime - lastClickTime < (long) interval) {
            result = true;
        } else {
            lastClickTime = currentTime;
            result = false;
        }

        return result;
    }

    public interface OnViewClickListener {
        void onClick(View v);
    }

    public interface OnMessageListener {

        void onMessage(MessageEvent msg);
    }

    public void setClickListeners(@IdRes int[] ids, OnViewClickListener listener) {
        for (int v : ids) {
            // Every id must exist in the current layout, or findViewById returns null here.
            findViewById(v).setOnClickListener(v1 -> listener.onClick(v1));
        }
    }

    public OnMessageListener messageListener;

    public void registerMessageListener(OnMessageListener listener) {
        // The listener is stored only on first registration. Later calls while registered keep the
        // first listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            messageListener = listener;
        }
    }

    @Override
    public void onPrepareCreate() {
        // Must run before the layout is inflated. LayoutInflater rejects a second factory on the
        // same inflater.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ScaleInflaterFactory());
    }

    @Override
    public void initAnylayerShow() {

    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    public LoadingDialog loadingDialog;

    public void showLoading(Context mContext, @StringRes int loadTipRes) {
        // Created once and reused. Each call only replaces the text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.loading_progress);
            loadingDialog.loadingText.setText("loading...");
        }
        loadingDialog.loadingText.setText(mContext.getString(loadTipRes));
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
        // Uses the default configuration that App.onCreate sets.
        realm = Realm.getDefaultInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 隐藏状态栏
        mImmersionBar.l.e = f.l.a.b.FLAG_HIDE_STATUS_BAR;

        if (RomUtils.isNavigationBarRom()) {
            f.l.a.c_2 barParams = mImmersionBar.l;
            barParams.d = barParams.e == f.l.a.b.FLAG_HIDE_NAVIGATION_BAR ||
                    barParams.e == f.l.a.b.FLAG_HIDE_BAR;
        }
        initView(savedInstanceState);
    }

    @Override
    public void setBarForWhite() {
        mImmersionBar.l = new f.l.a.c_2();
        mImmersionBar.g(true);
        mImmersionBar.h(R.color.color_ffffff_100);
        mImmersionBar.l(false, 0.2F);
        mImmersionBar.e();
    }

    @Override
    public void setBarForBlack() {
        mImmersionBar.l = new f.l.a.c_2();
        mImmersionBar.g(true);
        mImmersionBar.h(R.color.black);
        mImmersionBar.l(true, 0.2F);
        mImmersionBar.e();
    }

    public abstract void initView(Bundle savedInstanceState);

    public void fitTopView(View viewTop) {
        // 已保存顶部高度时直接使用，否则通过刘海屏回调获取
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams params = viewTop.getLayoutParams();
            params.height = PreferenceUtil.getInt("screenTopH", 0);
            viewTop.setLayoutParams(params);
        } else {
            f.v.a.b notchManager = f.v.a.b.b;
            f.v.a.a notchScreen = notchManager.a_4;
            if (notchScreen != null) {
                notchScreen.c(this);
            }
            notchManager.a(this, new NotchCallback(viewTop));
            if (PreferenceUtil.getInt("screenTopH", 0) == 0) {
                PreferenceUtil.put("screenTopH", CommonUtils.dp2px(10.0F));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events arrive only after registerMessageListener, which also stores the listener. The
        // listener passed there must not be null.
        messageListener.onMessage(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag added in initBaseView.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Realm realm;

    public void sendMessage(int cmd, Object ext) {
        MessageEvent msg = new MessageEvent(cmd, null);
        // Reaches every registered subscriber, including other open activities.
        EventBus.getDefault().post(msg);
    }

    public void addScaleTouch(final View view1) {
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Shrinks to 90% on press and restores after 500 ms, whether or not the finger
                    // has lifted.
                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null)
                                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        }
                    }, 500);
                }
                // Returning false leaves the touch unconsumed, so click listeners still fire.
                return false;
            }
        });
    }
}
