/*
 * A style change passes two checks: the tapped tag must differ from the adapter's selectedIndex,
 * and BaseActivity.isFastClick must not flag the tap as a rapid repeat. Only then is the event
 * posted, the tag stored as selectedIndex and every row redrawn.
 */
package app.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import app.event.MessageEvent;

/**
 * Selects a puzzle style from the view tag and sends it as a type 4 event.
 */
public final class PuzzleStyleClickListener implements View.OnClickListener {
    public final PuzzleStyleAdapter adapter;

    public PuzzleStyleClickListener(PuzzleStyleAdapter puzzleStyleAdapter) {
        this.adapter = puzzleStyleAdapter;
    }

    @Override
    public final void onClick(View view) {
        PuzzleStyleAdapter puzzleStyleAdapter = this.adapter;
        if (puzzleStyleAdapter.selectedIndex != ((Integer) view.getTag()).intValue() && !BaseActivity.isFastClick()) {
            EventBus.getDefault().post(new MessageEvent(4, ((Integer) view.getTag()).intValue()));
            puzzleStyleAdapter.selectedIndex = (Integer) view.getTag();
            puzzleStyleAdapter.notifyDataSetChanged();
        }
    }
}
