package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.CutPicActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;

import java.util.ArrayList;

import image.picker.PickerHolder;

/**
 * 裁剪图片时选择图片结果的回调。
 */
public final class CutPicPickListener implements PickerHolder.ResultListener {
    public final PuzzleDoneActivity activity;

    public CutPicPickListener(PuzzleDoneActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户确定选择图片时回调此方法。
     *
     * @param list 用户选择图片的路径列表
     */
    @Override
    public void onResult(ArrayList list) {
        //将选中的图片传递到裁剪界面
        Intent intent = new Intent(activity, CutPicActivity.class);
        //只取返回的第一张图片
        intent.putExtra("FILE_PATH", (String) list.get(0));
        // Only the first path goes to the crop screen; the list must hold at least one entry,
        // since get(0) throws on an empty list.
        activity.startActivity(intent);
    }
}
