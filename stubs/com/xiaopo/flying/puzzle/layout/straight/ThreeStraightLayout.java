// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for three pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class ThreeStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "c 1 1 1",
            "r 1 1 1",
            "c 1 2",
            "c 2 1",
            "r 1 2",
            "r 2 1",
    };
    private final int theme;

    public ThreeStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
