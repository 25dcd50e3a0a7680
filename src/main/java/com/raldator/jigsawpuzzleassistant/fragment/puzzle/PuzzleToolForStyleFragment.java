/*
 * Lists the puzzle style choices in a horizontal RecyclerView backed by a PuzzleStyleAdapter. It
 * also registers a StyleRefreshListener that is handed this fragment.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.PuzzleStyleAdapter;
import app.base.BaseEventFragment;

import f.c.a.animation.style.StyleRefreshListener;

public class PuzzleToolForStyleFragment extends BaseEventFragment {
    @BindView(R.id.rl_style)
    public RecyclerView rl_style;

    /**
     * Public and assigned only in initView, so code holding this fragment can reach the adapter
     * afterwards, but it is null before initView runs.
     */
    public PuzzleStyleAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_puzzle_tool_for_style;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_style.setLayoutManager(linearLayoutManager);
        // A new adapter replaces any earlier one each time initView runs.
        adapter = new PuzzleStyleAdapter(requireContext());
        rl_style.setAdapter(adapter);
        // Registration comes after the adapter is assigned, so any access to it through this
        // fragment finds it already set.
        registerListener(new StyleRefreshListener(this));
    }
}
