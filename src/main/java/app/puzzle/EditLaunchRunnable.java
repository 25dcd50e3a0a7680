package app.puzzle;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

public final class EditLaunchRunnable implements Runnable {

    public final TemPuzzleFragment fragment;

    public EditLaunchRunnable(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TemPuzzleFragment host = this.fragment;
        Intent intent = new Intent(host.requireActivity(), TemPuzzleEditActivity.class);
        intent.putExtra("title", host.pendingTitle);
        // Cleared right after being copied into the intent, so the same pending title is not
        // opened twice.
        host.pendingTitle = "";
        host.startActivity(intent);
    }
}
