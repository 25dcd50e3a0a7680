/*
 * One shared click listener that does nothing; INSTANCE avoids creating one per view.
 */
package app.puzzle.tool;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
