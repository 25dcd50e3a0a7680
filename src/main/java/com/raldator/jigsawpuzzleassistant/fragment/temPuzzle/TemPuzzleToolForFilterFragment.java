package com.raldator.jigsawpuzzleassistant.fragment.temPuzzle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.FilterAdapter;
import app.base.BaseEventFragment;
import app.event.MessageEvent;
import f.c.a.animation.edit.FilterTabListener;
import com.raldator.jigsawpuzzleassistant.view.range.OnRangeChangedListener;
import support.util.PreferenceHelper;
import app.util.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Filter tab for template puzzles and collages. The chosen style and strength are sent out as an
 * event, not applied to an image here.
 */
public class TemPuzzleToolForFilterFragment extends BaseEventFragment {
    @BindView(R.id.rl_filter)
    public RecyclerView rl_filter;
    @BindView(R.id.seekbar)
    public RangeSeekBar seekbar;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.ll_seekbar)
    public LinearLayout ll_seekbar;
    public int filterStyle;
    public int seekProgress;
    public FilterAdapter filterAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tem_puzzle_tool_for_filter;
    }
    /**
     * -1 means no style is queued. refreshView consumes the queued style and resets it.
     */
    public int pendingFilter = -1;

    @Override
    public void initView(Bundle savedInstance) {
        filterStyle = 0;
        seekProgress = 50;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_filter.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(requireContext(), new FilterTabListener(this));
        rl_filter.setAdapter(filterAdapter);
        seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only the left thumb value is used, cut to an int. For example, 37.8 becomes 37.
                seekProgress = (int) min;
                // The payload is "style,strength", for example "2,50". Receivers split on the
                // comma, so the order must stay.
                EventBus.getDefault().post(new MessageEvent(3,
                        filterStyle + "," + seekProgress));
                refreshView();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        seekbar.setProgress(seekProgress);
        refreshView();
    }


    @SuppressLint("SetTextI18n")
    public void refreshView() {
        // A queued style takes effect only if BitmapUtils.isVip() is true or the stored flag
        // "filter_style_<n>" is set. Otherwise it is dropped and the current style stays. The
        // queue is cleared either way, so nothing is retried.
        if (pendingFilter != -1) {
            // the pending filter is only applied when allowed
            if (BitmapUtils.isVip() || PreferenceHelper.getInstance().getBoolean("filter_style_" + pendingFilter, false)) {
                filterStyle = pendingFilter;
            }
            pendingFilter = -1;
        }
        tv_num.setText(seekProgress + "");
        // Style 0 hides the strength bar. INVISIBLE rather than GONE keeps the row's space, so the
        // layout does not jump.
        ll_seekbar.setVisibility(filterStyle == 0 ? View.INVISIBLE : View.VISIBLE);
        filterAdapter.mSelected = filterStyle;
        filterAdapter.notifyDataSetChanged();
    }

}
