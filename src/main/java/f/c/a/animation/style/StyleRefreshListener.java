/*
 * Receives message events for the style tool fragment and acts on just one code. That code makes
 * the adapter redraw its whole list, and every other message is ignored.
 */
package f.c.a.animation.style;

import com.raldator.jigsawpuzzleassistant.fragment.puzzle.PuzzleToolForStyleFragment;

import app.base.BaseEventFragment;
import app.event.MessageEvent;

import java.util.Objects;

public final class StyleRefreshListener implements BaseEventFragment.MessageListener {
    public final PuzzleToolForStyleFragment toolFragment;

    public StyleRefreshListener(PuzzleToolForStyleFragment toolFragment) {
        this.toolFragment = toolFragment;
    }

    @Override
    public final void handleMessage(MessageEvent message) {
        PuzzleToolForStyleFragment fragment = this.toolFragment;
        // Throws NullPointerException at once if the listener was built with a null fragment,
        // before the message is read.
        Objects.requireNonNull(fragment);
        // Message code 999 refreshes the style list
        if (message.what == 999) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
