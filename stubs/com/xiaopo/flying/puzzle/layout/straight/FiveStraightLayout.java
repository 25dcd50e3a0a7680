// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for five pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class FiveStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 2 3",
            "r 3 2",
            "c 2 3",
            "c 3 2",
            "r 1*2 4",
            "r 4 1*2",
            "c 1*2 4",
            "c 4 1*2",
            "r 2 1 2",
            "c 2 1 2",
            "r 1 3 1",
            "c 1 3 1",
            "c 1 1 1 1 1",
    };
    private final int theme;

    public FiveStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
