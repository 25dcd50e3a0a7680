/*
 * Provides two RangeSeekBars for the puzzle tools. One posts MessageEvent code 5 and the other
 * code 6 on the default EventBus, each with its min value cut to an int. Unlike the cut-picture
 * width panel, this one shows no number. Each listener is attached before its bar's start position
 * is set, border to 4 and corner to 0, so any callback that setProgress raises is posted too.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.os.Bundle;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;

import com.raldator.jigsawpuzzleassistant.view.range.OnRangeChangedListener;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

public class PuzzleToolForBorderWidthFragment extends BaseEventFragment {

    @BindView(R.id.seek_border)
    public RangeSeekBar seek_border;
    @BindView(R.id.seek_corner)
    public RangeSeekBar seek_corner;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_puzzle_tool_for_border_width;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        seek_border.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Fractions are truncated, so 4.9 is posted as 4. Only min is sent, and max is
                // ignored.
                EventBus.getDefault().post(new MessageEvent(5, (int) min));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The border bar starts at 4, while the corner bar below starts at 0.
        seek_border.setProgress(4.0F);

        seek_corner.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // This is the same handling as the border bar, but code 6 keeps corner values
                // apart from border values for receivers.
                EventBus.getDefault().post(new MessageEvent(6, (int) min));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        seek_corner.setProgress(0.0F);

    }
}
