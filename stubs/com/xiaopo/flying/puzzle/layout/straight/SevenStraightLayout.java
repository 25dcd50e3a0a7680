// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for seven pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class SevenStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 3 4",
            "r 4 3",
            "c 3 4",
            "c 4 3",
            "r 2 3 2",
            "c 2 3 2",
            "r 1*2 3 3",
    };
    private final int theme;

    public SevenStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
