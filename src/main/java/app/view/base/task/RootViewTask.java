package app.view.base.task;

import android.view.View;

/**
 * Posted to a root view: hands that view to its callback once the message loop reaches it.
 */
public class RootViewTask implements Runnable {

    public final Callback callback;
    public final View rootView;

    public RootViewTask(Callback callback, View rootView) {
        this.callback = callback;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        callback.onRootView(rootView);
    }

    public interface Callback {
        void onRootView(View rootView);
    }
}
