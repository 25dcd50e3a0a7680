// Stand-in for the puzzle layout module (com.xiaopo.flying.puzzle), which no registry serves: only the members this app calls.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/** Straight layouts for one piece (inset bands leave the background showing); the theme index picks one split (see StraightPuzzleLayout.split). */
public class OneStraightLayout extends StraightPuzzleLayout {
    private static final String[] THEMES = {
            "r 1",
            "r 0 1*8 0",
            "c 0 1*8 0",
            "r 1*3 0",
            "r 0 1*3",
            "c 0 1*3",
    };
    private final int theme;

    public OneStraightLayout(int theme) {
        this.theme = theme;
    }

    @Override
    public void layout() {
        split(THEMES[theme]);
    }
}
