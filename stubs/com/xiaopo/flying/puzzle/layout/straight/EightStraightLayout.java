// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for eight pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class EightStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 4 4",
            "c 4 4",
            "r 2 2 2 2",
            "c 2 2 2 2",
            "r 3 2 3",
            "c 3 2 3",
            "r 2 3 3",
            "r 3 3 2",
            "c 2 3 3",
            "c 3 3 2",
    };
    private final int theme;

    public EightStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
