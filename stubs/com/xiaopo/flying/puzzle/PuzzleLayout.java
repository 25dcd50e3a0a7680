// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a puzzle's area into rectangles, one per piece. Areas are kept as fractions of the
 * whole (0..1 on both axes), so a PuzzleView scales them to its own size. Area i holds piece i.
 */
public abstract class PuzzleLayout {
    private List<RectF> areas;

    /** Splits the areas; it starts with one area covering everything. */
    public abstract void layout();

    /** The areas, laid out on first use. */
    protected final List<RectF> areas() {
        if (areas == null) {
            areas = new ArrayList<>();
            areas.add(new RectF(0f, 0f, 1f, 1f));
            layout();
        }
        return areas;
    }

    public int getAreaCount() {
        return areas().size();
    }

    /** Area index scaled to a width x height box, written into out. */
    public void getArea(int index, float width, float height, RectF out) {
        RectF area = areas().get(index);
        out.set(area.left * width, area.top * height, area.right * width, area.bottom * height);
    }
}
