package app.puzzle;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

public final class EditLaunchRunnable implements Runnable {

    public final EditTask task;

    public EditLaunchRunnable(EditTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        EditTask editTask = this.task;
        Intent intent = new Intent(editTask.parent.host.fragment.requireActivity(), TemPuzzleEditActivity.class);
        intent.putExtra("title", editTask.parent.host.fragment.pendingTitle);
        TemPuzzleFragment fragment = editTask.parent.host.fragment;
        // Cleared right after being copied into the intent, so the same pending title is not
        // opened twice.
        fragment.pendingTitle = "";
        fragment.startActivity(intent);
    }
}
