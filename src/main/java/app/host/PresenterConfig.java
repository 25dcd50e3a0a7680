package app.host;

import com.gyf.immersionbar.OnBarListener;

/**
 * A presenter's bar settings: once initialized, its listener must be set.
 */
public class PresenterConfig {
    public boolean initialized;
    public OnBarListener listener;
}
