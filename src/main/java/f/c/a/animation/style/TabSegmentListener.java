package f.c.a.animation.style;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import app.adapter.PuzzleBorderAdapter;

/**
 * Holds the adapter passed in and declares no methods of its own.
 */
public final class TabSegmentListener implements QMUITabSegment.f_2 {
    public final PuzzleBorderAdapter fragment;

    public TabSegmentListener(PuzzleBorderAdapter fragment) {
        this.fragment = fragment;
    }
}
