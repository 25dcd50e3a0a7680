/*
 * Handles a tap on a border color swatch. The tapped position is captured when the swatch is
 * bound. If it differs from the adapter's mSelected, it is stored there and posted in a type 2
 * MessageEvent, and the whole list is redrawn so the selection marker moves.
 */
package app.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

public final class BorderColorClickListener implements View.OnClickListener {
    public final PuzzleBorderAdapter adapter;
    public final int position;

    public BorderColorClickListener(PuzzleBorderAdapter puzzleBorderAdapter, int position) {
        this.adapter = puzzleBorderAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBorderAdapter puzzleBorderAdapter = this.adapter;
        int position = this.position;
        // Tapping the swatch that is already selected does nothing, so no duplicate event is
        // posted.
        if (puzzleBorderAdapter.mSelected != position) {
            puzzleBorderAdapter.mSelected = position;
            EventBus.getDefault().post(new MessageEvent(2, puzzleBorderAdapter.mSelected));
            puzzleBorderAdapter.notifyDataSetChanged();
        }
    }
}
