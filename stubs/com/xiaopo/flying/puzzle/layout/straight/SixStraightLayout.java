// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for six pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class SixStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 3 3",
            "c 3 3",
            "r 2 2 2",
            "c 2 2 2",
            "r 1 2 3",
            "r 3 2 1",
            "c 1 2 3",
            "c 3 2 1",
            "r 1*2 5",
            "c 1*2 5",
            "r 5 1*2",
            "c 5 1*2",
    };
    private final int theme;

    public SixStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
