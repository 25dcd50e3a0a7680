/*
 * Base for fragments that keep a Realm open while their view exists and take MessageEvent posts
 * from the default EventBus. initBaseView opens the Realm before calling the subclass's initView,
 * so initView can already use realm. A subclass opts into events through registerListener; each
 * event then reaches the stored MessageListener on the main thread. isDoubleClick keeps one static
 * timestamp, so its 1000 ms window is shared by every caller.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

import app.event.MessageEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens the default Realm before the subclass builds its views, and closes it and drops the
 * EventBus registration when the view is destroyed.
 */
public abstract class BaseEventFragment extends BFYBaseFragment {
    public Realm realm;
    public BaseEventFragment.MessageListener messageListener;

    // 微博
    public String shareChannel = "weibo";

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public int getBaseLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void initBaseView(Bundle bundle) {

        realm = Realm.getDefaultInstance();
        initView(bundle);
    }

    public abstract void initView(Bundle bundle);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onMessageEvent(MessageEvent event) {
        messageListener.handleMessage(event);
    }

    public interface MessageListener {
        void handleMessage(MessageEvent event);
    }

    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * The timestamp is shared by all fragments and changes only when a click is accepted. Example:
     * taps at 0, 600 and 1100 ms. The 600 ms tap is rejected, and the 1100 ms tap is accepted
     * because the gap is still measured from 0.
     */
    public static long lastClickTime;

    public static synchronized boolean isDoubleClick() {
        // 距上次点击不足 1000ms 视为重复点击
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime < 1000L) {
            isClick = true;
        } else {
            isClick = false;

            //更新点击时间
            lastClickTime = currentTime;
        }
        return isClick;
    }

    public void bindClicks(@IdRes int[] ids, BaseEventFragment.ClickListener clickListener) {
        for (int id : ids) {
            // The ids are looked up in the hosting activity's whole view tree, not just this
            // fragment's view.
            requireActivity().findViewById(id).setOnClickListener(view -> clickListener.onClick(view));
        }
    }

    public void registerListener(BaseEventFragment.MessageListener listener) {
        // Registration happens only once. While registered, a later call keeps the first listener
        // and drops the new one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.messageListener = listener;
        }
    }
}
