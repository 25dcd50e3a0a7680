/*
 * Sets up the background picker for the puzzle tools: a horizontal list of colors from a
 * PuzzleBorderAdapter under a QMUITabSegment with two text tabs. The tab bar is built and styled
 * first. It is then given a TabSegmentListener that holds the same adapter, and only after that is
 * the first tab selected. Both rv_color and segment must be bound before initView runs.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import app.adapter.PuzzleBorderAdapter;
import app.base.BaseEventFragment;

import f.c.a.animation.style.TabSegmentListener;

public class PuzzleToolForBgFragment extends BaseEventFragment {
    @BindView(R.id.segment)
    public QMUITabSegment segment;

    @BindView(R.id.rv_color)
    public RecyclerView rv_color;

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_color.setLayoutManager(linearLayoutManager);
        PuzzleBorderAdapter adapter = new PuzzleBorderAdapter(requireContext());
        rv_color.setAdapter(adapter);

        // Tab order matters: index 0 holds the puzzle_bg_type_1 text, and that is the tab selected
        // at the end.
        segment.addTab(new QMUITabSegment.Tab(getContext().getString(R.string.puzzle_bg_type_1)));
        segment.addTab(new QMUITabSegment.Tab(getContext().getString(R.string.puzzle_bg_type_2)));
        segment.setMode(1);
        segment.setHasIndicator(false);
        // Unselected tabs use the first color and the selected tab the second; with the indicator
        // turned off, text color alone marks the selection.
        segment.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.color_9098a2_100));
        segment.setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.color_343c46_100));
        // Applies the added tabs and styling to the bar before a listener is attached or a tab is
        // selected.
        segment.notifyDataChanged();
        // The listener receives the adapter itself, which is the only link in this code between
        // tab clicks and the color list.
        segment.setOnTabClickListener(new TabSegmentListener(adapter));
        segment.selectTab(0,false,false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_puzzle_tool_for_bg;
    }
}
