/*
 * Forwards this fragment's lifecycle events to an optional FragmentPresenter. Configuration
 * changes and resume are passed through, and destroy is passed once before the reference is
 * dropped. After the activity is created, an initialized presenter config must carry a non-null
 * listener, or a NullPointerException is thrown.
 */
package app.host;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class HostFragment extends Fragment {
    public FragmentPresenter presenter;

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            getResources().getConfiguration();
            final PresenterConfig config = presenter.config;
            if (config != null && config.initialized)
                Objects.requireNonNull(config.listener);
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) presenter.onConfigurationChanged(newConfig);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            // Nulling the field makes every later lifecycle call skip the presenter.
            presenter = null;
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }
}
