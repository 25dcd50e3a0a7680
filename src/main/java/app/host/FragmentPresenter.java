package app.host;

import android.content.res.Configuration;

import com.gyf.immersionbar.ImmersionBar;

/**
 * What HostFragment forwards its host's lifecycle to: the host's immersion bar is applied again
 * on resume and on a configuration change, and released on destroy.
 */
public class FragmentPresenter {
    public PresenterConfig config;
    public ImmersionBar immersionBar;

    public void onConfigurationChanged(Configuration newConfig) {
        if (immersionBar != null) immersionBar.init();
    }

    public void onResume() {
        if (immersionBar != null) immersionBar.init();
    }

    public void onDestroy() {
        immersionBar = null;
    }
}
