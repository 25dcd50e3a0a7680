/*
 * Applies a tapped filter when it differs from the adapter's mSelected. The filter index comes
 * from the view tag. A type 3 MessageEvent is posted with the index and the intensity joined by a
 * comma, and the filter fragment is updated to that index with its seek bar set back to 90.
 */
package app.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.raldator.jigsawpuzzleassistant.fragment.temPuzzle.TemPuzzleToolForFilterFragment;

import f.c.a.animation.edit.FilterTabListener;
import app.event.MessageEvent;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;

    public FilterClickListener(FilterAdapter filterAdapter) {
        this.adapter = filterAdapter;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        if (filterAdapter.mSelected != ((Integer) view.getTag()).intValue()) {
            FilterAdapter.FilterListener listener = filterAdapter.listener;
            // With no listener attached, the tap is ignored entirely.
            if (listener != null) {
                int filterStyle = (Integer) view.getTag();
                // The listener must be a FilterTabListener or this cast throws. For example,
                // choosing filter 5 posts the text "5,90".
                TemPuzzleToolForFilterFragment fragment = ((FilterTabListener) listener).filterFragment;
                // Switching filters resets the intensity to 90
                EventBus.getDefault().post(new MessageEvent(3, filterStyle + ",90"));
                fragment.filterStyle = filterStyle;
                fragment.seekProgress = 90;
                fragment.seekbar.setProgress(90);
                fragment.refreshView();
            }
        }
    }
}
