/*
 * Lets the user set a border width for the cut-picture tools with a RangeSeekBar. Each range
 * change is posted on the default EventBus as a MessageEvent with code 1 and the whole-number
 * value. The same number is shown in tv_num. initView attaches the listener before it sets the bar
 * to 0 and the label to "0".
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;

import com.raldator.jigsawpuzzleassistant.view.range.OnRangeChangedListener;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

public class CutPicToolForBorderWidthFragment extends BaseEventFragment {

    @BindView(R.id.seekbar)
    public RangeSeekBar seekbar;

    @BindView(R.id.tv_num)
    public TextView tv_num;

    @Override
    public void initView(Bundle savedInstanceState) {
        seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only the min thumb is used, and the cast drops the fraction toward zero, so 3.7
                // is posted as 3.
                EventBus.getDefault().post(new MessageEvent(1, (int) min));

                // Appending an empty string turns the int into text, so 3 becomes "3".
                tv_num.setText((int) min + "");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        seekbar.setProgress(0.0F);
        // The label is set directly, so it reads 0 even if setProgress raises no change callback.
        tv_num.setText("0");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cut_pic_tool_for_border_width;
    }
}
