/*
 * Restores one template slot from a saved record. The record's bitmap replaces the slot's first
 * piece, matched by its tag, then the saved rotation is applied, then a mirror and a flip if they
 * were recorded. Replacing first means the transforms act on the restored image. The slot needs at
 * least one piece.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;

/**
 * 从历史记录中加载是否旋转过、水平或垂直翻转过当前拼图块。
 */
public final class TemPuzzleApplyRunnable implements Runnable {
    public final TemPuzzleEditActivity activity;
    public final TemBean.ItemsBean item;
    public final ActivityRecordBean record;

    public TemPuzzleApplyRunnable(TemPuzzleEditActivity activity, TemBean.ItemsBean item, ActivityRecordBean record) {
        this.activity = activity;
        this.item = item;
        this.record = record;
    }

    @Override
    public void run() {
        //设置拼图块的图片并显示在界面上
        item.getPuzzleVie().replacePiece(record.getBitmap(activity), item.getPuzzleVie().getPuzzlePieces().get(0).pieceTag);
        //设置拼图块的旋转角度并显示在界面上
        item.getPuzzleVie().rotatePiece(record.getRotation());
        //设置拼图块是否水平翻转过并显示在界面上
        if (record.isMirror()) {
            item.getPuzzleVie().mirrorPiece();
        }
        //设置拼图块是否垂直翻转过并显示在界面上
        if (record.isFlip()) {
            item.getPuzzleVie().flipPiece();
        }
    }
}
