/*
 * Close button for the template tool panel. Unless the tap counts as a fast click, it calls
 * EditHistory.undo with false and then hides the panel.
 */
package app.puzzle.tool;

import android.content.Context;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

import app.permission.dialog.EditHistory;

import java.util.Objects;

public final class TemToolCloseClickListener implements View.OnClickListener {
    public final TemPuzzleToolView toolView;
    public final Context context;

    public TemToolCloseClickListener(TemPuzzleToolView toolView, Context context) {
        this.toolView = toolView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TemPuzzleToolView toolView = this.toolView;
        Context context = this.context;

        Objects.requireNonNull(toolView);

        if (!BaseActivity.isFastClick()) {
            // TemToolSaveClickListener passes true here; this flag is the only difference between
            // the two undo calls.
            EditHistory.undo(context, false);
            toolView.hide();
        }
    }
}
