/*
 * Sets up a horizontally scrolling row of border colors for the cut-picture tools. getLayoutResId
 * names the layout for the base fragment. initView then gives rv_color a horizontal
 * LinearLayoutManager and a PuzzleBorderAdapter.
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.PuzzleBorderAdapter;
import app.base.BaseEventFragment;

public class CutPicToolForBorderColorFragment extends BaseEventFragment {

    @BindView(R.id.rv_color)
    public RecyclerView rv_color;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cut_pic_tool_for_border_color;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_color.setLayoutManager(linearLayoutManager);
        // The adapter is only a local variable, so after this call only the list keeps a reference
        // to it.
        PuzzleBorderAdapter adapter_border = new PuzzleBorderAdapter(requireContext());
        rv_color.setAdapter(adapter_border);
    }
}
