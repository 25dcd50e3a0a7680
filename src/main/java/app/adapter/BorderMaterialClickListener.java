/*
 * Handles a tap on a border material tile. The tile's Integer tag holds its position plus 100.
 * When that value differs from the adapter's mSelected, it is stored there, posted in a type 2
 * MessageEvent, and the list is redrawn.
 */
package app.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

public final class BorderMaterialClickListener implements View.OnClickListener {
    public final PuzzleBorderAdapter adapter;

    public BorderMaterialClickListener(PuzzleBorderAdapter puzzleBorderAdapter) {
        this.adapter = puzzleBorderAdapter;
    }

    @Override
    public final void onClick(View view) {
        PuzzleBorderAdapter puzzleBorderAdapter = this.adapter;
        if (puzzleBorderAdapter.mSelected != ((Integer) view.getTag()).intValue()) {
            puzzleBorderAdapter.mSelected = (Integer) view.getTag();
            // Color and material picks post the same event type. The values stay distinct because
            // materials are 100 and up and colors are below 100.
            EventBus.getDefault().post(new MessageEvent(2, puzzleBorderAdapter.mSelected));
            puzzleBorderAdapter.notifyDataSetChanged();
        }
    }
}
