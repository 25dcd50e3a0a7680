/*
 * After a debounce, starts the puzzle screen with every picked path under "FILE_PATH" as a string
 * list. The count is stored first in the static PuzzleActivity.sCount. A result that arrives as a
 * fast repeat is dropped and starts nothing.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import java.util.ArrayList;

import image.picker.PickerHolder;

/**
 * 完成拼图界面选择图片结果的回调。
 */
public final class PuzzleDoneImageListener implements PickerHolder.ResultListener {
    public final PuzzleDoneActivity activity;

    public PuzzleDoneImageListener(PuzzleDoneActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户确定选择图片时回调此方法。
     *
     * @param list 用户选择图片的路径列表
     */
    @Override
    public void onResult(ArrayList list) {
        if (!BaseActivity.isFastClick()) {
            //记录选中的图片数量，并跳转到拼图界面。
            PuzzleActivity.sCount = list.size();
            Intent intent = new Intent(activity, PuzzleActivity.class);
            //总共选中几张图片，就传递几张图片的文件路径。
            intent.putStringArrayListExtra("FILE_PATH", list);
            activity.startActivity(intent);
        }
    }
}
