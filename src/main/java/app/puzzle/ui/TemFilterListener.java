/*
 * Turns editor message events into filter changes on the template editor: the payload's two
 * numbers go, with the activity, to EditHistory.applyFilter.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import app.event.MessageEvent;
import app.permission.dialog.EditHistory;

public final class TemFilterListener implements BaseActivity.EventCallback {
    public final TemPuzzleEditActivity activity;
    public TemFilterListener(TemPuzzleEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onEvent(MessageEvent event) {
        if (!BaseActivity.isFastClick()) {
            // Only what == 3 is handled, and rapid repeats are dropped.
            if (event.what == 3) {
                // payload holds two comma separated numbers
                String[] filter = event.payload.toString().split(",");
                // Both parts must parse as ints or NumberFormatException is thrown, and a payload
                // without a comma throws ArrayIndexOutOfBoundsException; "2,80" becomes
                // applyFilter(activity, 2, 80).
                EditHistory.applyFilter(activity,
                        Integer.parseInt(filter[0]),
                        Integer.parseInt(filter[1])
                );
            }
        }
    }
}
