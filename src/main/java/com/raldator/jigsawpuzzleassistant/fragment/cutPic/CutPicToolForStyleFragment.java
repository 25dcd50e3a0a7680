/*
 * Shows the style choices for the cut-picture tools in one horizontal row. getLayoutResId names
 * the layout. initView, which needs rl_style already bound, gives the list a horizontal
 * LinearLayoutManager and a StyleAdapter built from the fragment's context.
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.StyleAdapter;
import app.base.BaseEventFragment;

public class CutPicToolForStyleFragment extends BaseEventFragment {

    @BindView(R.id.rl_style)
    public RecyclerView rl_style;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cut_pic_tool_for_style;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, so initView must run while it
        // is.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_style.setLayoutManager(linearLayoutManager);
        StyleAdapter adapter = new StyleAdapter(requireContext());
        rl_style.setAdapter(adapter);
    }
}
