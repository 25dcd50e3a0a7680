// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.straight;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.List;

/**
 * A layout cut by straight lines. Subclasses split the area in layout(); one that does nothing
 * keeps a single area.
 */
public abstract class StraightPuzzleLayout extends PuzzleLayout {

    /**
     * Replaces the whole area by bands described by spec: "r" (rows, top to bottom) or "c"
     * (columns, left to right), then one token per band. A token is the number of equal cells
     * across that band, optionally "*weight" for the band's share (default 1); 0 cells leaves the
     * band empty. "r 1*2 3" is a top row two thirds high holding one piece over a row of three.
     */
    protected final void split(String spec) {
        String[] tokens = spec.trim().split("\\s+");
        boolean rows = tokens[0].equals("r");
        int bands = tokens.length - 1;
        int[] cells = new int[bands];
        float[] weights = new float[bands];
        float total = 0f;
        for (int i = 0; i < bands; i++) {
            String[] parts = tokens[i + 1].split("\\*");
            cells[i] = Integer.parseInt(parts[0]);
            weights[i] = parts.length > 1 ? Float.parseFloat(parts[1]) : 1f;
            total += weights[i];
        }
        List<RectF> areas = areas();
        areas.clear();
        float start = 0f;
        for (int i = 0; i < bands; i++) {
            float end = start + weights[i] / total;
            for (int j = 0; j < cells[i]; j++) {
                float from = (float) j / cells[i];
                float to = (float) (j + 1) / cells[i];
                if (rows) {
                    areas.add(new RectF(from, start, to, end));
                } else {
                    areas.add(new RectF(start, from, end, to));
                }
            }
            start = end;
        }
    }
}
