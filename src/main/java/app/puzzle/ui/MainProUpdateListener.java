/*
 * Reacts to message events posted to the main screen. An event whose what is 999 hides
 * iv_main_up_pro with INVISIBLE, so the view keeps its layout space. Every other event is ignored.
 */
package app.puzzle.ui;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import app.event.MessageEvent;

import java.util.Objects;

public final class MainProUpdateListener implements BaseActivity.EventCallback {
    public final MainActivity activity;

    public MainProUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(MessageEvent event) {
        MainActivity host = activity;
        Objects.requireNonNull(host);
        if (event.what == 999) host.iv_main_up_pro.setVisibility(View.INVISIBLE);
    }
}
