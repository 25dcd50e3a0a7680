package app.permission.dialog;

import android.content.Context;

import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;

/**
 * Runs the same steps as FilterRecordRestorer: bitmap, rotation, then optional mirror and flip.
 */
public final class CropRecordRestorer implements Runnable {
    public final TemBean.ItemsBean itemsBean;
    public final ActivityRecordBean record;
    public final Context context;

    public CropRecordRestorer(TemBean.ItemsBean itemsBean, ActivityRecordBean activityRecordBean, Context context) {
        this.itemsBean = itemsBean;
        this.record = activityRecordBean;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getPuzzlePieces must hold at least one piece or get(0) throws IndexOutOfBoundsException.
        itemsBean.getPuzzleVie().replacePiece(record.getBitmap(this.context), itemsBean.getPuzzleVie().getPuzzlePieces().get(0).pieceTag);
        itemsBean.getPuzzleVie().rotatePiece(record.getRotation());
        // Mirror and flip are applied only when set and are never undone.
        if (record.isMirror()) {
            itemsBean.getPuzzleVie().mirrorPiece();
        }
        if (record.isFlip()) {
            itemsBean.getPuzzleVie().flipPiece();
        }
    }
}
