// Stand-in for the maker SDK's base activity, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Sets the layout from getBaseLayout(), binds the views, creates the status-bar helper and then
 * hands over to initBaseView. Permission results are forwarded to permissionsLinsten when set.
 */
public abstract class BFYBaseActivity extends AppCompatActivity {

    /** Receives onRequestPermissionsResult of this activity. */
    public interface PermissionsLinsten {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Swipe-back switch only: this stand-in has no gesture engine. */
    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }

        public boolean isEnableGesture() {
            return enableGesture;
        }
    }

    public ImmersionBar mImmersionBar;
    public PermissionsLinsten permissionsLinsten;
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    private boolean anylayerShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate: a subclass may set a LayoutInflater factory here.
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        initBaseView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!anylayerShown) {
            anylayerShown = true;
            // Runs once the decor view is attached, i.e. when the window is shown.
            getWindow().getDecorView().post(this::initAnylayerShow);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) {
            permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onPrepareCreate() {
    }

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    /** Called once, after the window is first shown. */
    public void initAnylayerShow() {
    }

    public void setBarForWhite() {
        mImmersionBar.statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    public void setBarForBlack() {
        mImmersionBar.statusBarColor(android.R.color.black).statusBarDarkFont(false).init();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }
}
