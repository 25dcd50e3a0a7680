package f.c.a.animation.style;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import app.adapter.PuzzleBorderAdapter;

/**
 * Background tabs: tab 0 lists the colours, tab 1 the materials, in the adapter passed in.
 */
public final class TabSegmentListener implements QMUITabSegment.OnTabClickListener {
    public final PuzzleBorderAdapter adapter;

    public TabSegmentListener(PuzzleBorderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTabClick(int index) {
        adapter.update(index);
    }
}
