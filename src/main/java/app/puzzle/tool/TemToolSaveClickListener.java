/*
 * Save button for the template tool panel. Unless the tap counts as a fast click, it calls
 * EditHistory.undo with true and hides the panel. It then dims or brightens the edit activity's
 * back and forward buttons from EditHistory.lastIndex. The two buttons are updated only when a
 * tool listener is set.
 */
package app.puzzle.tool;

import android.content.Context;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;

import app.puzzle.ui.TemPuzzleToolListener;
import app.permission.dialog.EditHistory;

import java.util.Objects;

public final class TemToolSaveClickListener implements View.OnClickListener {
    public final TemPuzzleToolView toolView;
    public final Context context;

    public TemToolSaveClickListener(TemPuzzleToolView toolView, Context context) {
        this.toolView = toolView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TemPuzzleToolView toolView = this.toolView;
        Context context = this.context;

        Objects.requireNonNull(toolView);

        if (!BaseActivity.isFastClick()) {
            // The flag true is the only difference from TemToolCloseClickListener's undo call.
            EditHistory.undo(context, true);
            toolView.hide();
            TemPuzzleToolView.OnToolListener listener = toolView.toolListener;

            if (listener != null) {
                // toolListener must be a TemPuzzleToolListener, or this cast throws
                // ClassCastException.
                TemPuzzleEditActivity editActivity = ((TemPuzzleToolListener) listener).activity;

                // Back is dimmed to 0.4 only when lastIndex is 0.
                editActivity.iv_edit_back.setAlpha(
                        EditHistory.lastIndex == 0
                                ? 0.4F
                                : 1.0F
                );
                // Forward is dimmed when lastIndex is the last position in the first item's record
                // list. With 5 records, it dims at lastIndex 4; an empty first item list would
                // make items.get(0) throw.
                editActivity.iv_edit_forward.setAlpha(
                        EditHistory.lastIndex !=
                                editActivity
                                        .tem
                                        .getItems()
                                        .get(0)
                                        .getActivityRecordBeans()
                                        .size() - 1
                                ? 1.0F
                                : 0.4F
                );
            }
        }
    }
}
