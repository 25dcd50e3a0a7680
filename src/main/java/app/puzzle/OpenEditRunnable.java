package app.puzzle;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

/**
 * Opens the template editor for the title stored in pendingTitle, then clears it.
 */
public final class OpenEditRunnable implements Runnable {

    public final TemPuzzleFragment fragment;

    public OpenEditRunnable(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TemPuzzleFragment host = this.fragment;
        Intent intent = new Intent(host.requireActivity(), TemPuzzleEditActivity.class);
        intent.putExtra("title", host.pendingTitle);
        // Cleared so a later 999 event in PuzzleMessageListener sees an empty title and does not
        // open the editor again.
        host.pendingTitle = "";
        host.startActivity(intent);
    }
}
