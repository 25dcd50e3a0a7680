/*
 * Applies setting events to PuzzleActivity according to event.what. 4 picks a layout index, 5 and
 * 6 set piece padding and corner radius in dp, 2 sets the background image or color, and 3 sets a
 * filter style and intensity on every piece. Only the layout and filter changes call restorePuzzle
 * to rebuild the puzzle; padding, radius and background go to the views directly.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.PuzzleBean;

import app.util.BitmapUtils;
import app.event.MessageEvent;

public final class PuzzleSettingListener implements BaseActivity.EventCallback {
    public final PuzzleActivity activity;

    public PuzzleSettingListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(MessageEvent event) {
        PuzzleActivity host = activity;
        boolean invalidate = false;
        if (event.what == 4) {
            // For what 4, 5, 6 and 2 the payload must be an Integer; any other type throws
            // ClassCastException.
            host.selectedLayoutIndex = (Integer) event.payload;
            invalidate = true;
        } else if (event.what == 5) {
            int value = (Integer) event.payload;
            host.puzzle_view.setPiecePadding(BitmapUtils.dp2px(value));
        } else if (event.what == 6) {
            int value = (Integer) event.payload;
            host.puzzle_view.setPieceRadian(BitmapUtils.dp2px(value));
        } else if (event.what == 2) {
            int value = (Integer) event.payload;
            // values from 100 on select a material image, lower values a plain color
            if (value >= 100) {
                // Example: value 100 loads the asset puzzle_material_1.jpg, and 103 loads
                // puzzle_material_4.jpg.
                host.iv_puzzle_bg.setImageBitmap(BitmapUtils.getAssetBitmap(host, new StringBuilder("puzzle_material_").append((value - 100) + 1).append(".jpg").toString()));
            } else {
                // The image is cleared first so that no earlier material image covers the color
                // set next.
                host.iv_puzzle_bg.setImageBitmap(null);
                host.iv_puzzle_bg.setBackgroundColor(BitmapUtils.getBorderColor(value));
            }
        } else if (event.what == 3 && host.layouts != null) {
            // The filter page posts "0,50" as it starts, maybe before the photos are loaded (the
            // load task sets layouts last); that one is dropped.
            invalidate = true;
            // The payload reads "style,intensity": "3,80" gives each bean filter style 3 and
            // intensity 80. A payload without a comma makes split[1] throw.
            String[] split = event.payload.toString().split(",");

            for (int i = 0; i < host.beans.size(); i++) {
                PuzzleBean puzzleBean = host.beans.get(i);
                puzzleBean.setFilter_style(Integer.parseInt(split[0]));
                puzzleBean.setIntensity(Integer.parseInt(split[1]));
            }

        }
        if (invalidate)
            host.restorePuzzle();
    }
}
