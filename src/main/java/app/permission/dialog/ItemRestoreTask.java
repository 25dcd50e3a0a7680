/*
 * Reapplies a saved record's transforms to an image item's puzzle view after a new bitmap has been
 * placed. It turns the piece by the record's cumulative rotation, then mirrors and flips it only
 * where the record's toggles are set.
 */
package app.permission.dialog;

import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;

public final class ItemRestoreTask implements Runnable {

    public final TemBean.ItemsBean item;
    public final ActivityRecordBean record;

    public ItemRestoreTask(TemBean.ItemsBean item, ActivityRecordBean record) {
        this.item = item;
        this.record = record;
    }

    @Override
    public final void run() {
        item.getPuzzleVie().rotatePiece(record.getRotation());
        //恢复对称
        if (record.isMirror()) {
            item.getPuzzleVie().mirrorPiece();
        }
        //恢复上下反转
        if (record.isFlip()) {
            item.getPuzzleVie().flipPiece();
        }
    }
}
