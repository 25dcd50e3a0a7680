package com.raldator.jigsawpuzzleassistant.view.range;

/**
 * Told about a RangeSeekBar's value. The bar has one thumb, so min and max both carry its value
 * and isLeft is always true.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
