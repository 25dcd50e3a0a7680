// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for nine pieces; the theme index picks one split (see StraightPuzzleLayout.split). */
public class NineStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 3 3 3",
            "r 1*2 4 4",
            "c 1*2 4 4",
            "r 4 1*2 4",
            "c 4 1*2 4",
            "r 2 2 1 2 2",
    };
    private final int theme;

    public NineStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
