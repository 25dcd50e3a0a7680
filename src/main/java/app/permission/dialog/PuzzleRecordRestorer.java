/*
 * Loads a saved record back into a puzzle view when run. It swaps in the record's bitmap for the
 * first piece, then rotates that piece by the stored rotation. Mirror and flip are applied only
 * when the record's flags are set.
 */
package app.permission.dialog;

import android.content.Context;

import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;

/**
 * 把记录中的图片、旋转角度、镜像和翻转状态恢复到拼图视图
 */
public final class PuzzleRecordRestorer implements Runnable {
    public final TemBean.ItemsBean itemsBean;
    public final ActivityRecordBean record;
    public final Context context;

    public PuzzleRecordRestorer(TemBean.ItemsBean itemsBean, ActivityRecordBean activityRecordBean, Context context) {
        this.itemsBean = itemsBean;
        this.record = activityRecordBean;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The piece is found by index 0, so the puzzle view must hold at least one piece, or get
        // throws.
        itemsBean.getPuzzleVie().replacePiece(record.getBitmap(this.context), itemsBean.getPuzzleVie().getPuzzlePieces().get(0).pieceTag);
        itemsBean.getPuzzleVie().rotatePiece(record.getRotation());
        if (record.isMirror()) {
            itemsBean.getPuzzleVie().mirrorPiece();
        }
        if (record.isFlip()) {
            itemsBean.getPuzzleVie().flipPiece();
        }
    }
}
