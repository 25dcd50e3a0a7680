/*
 * Hosts the template puzzle screen. initView attaches the notch controller when one exists,
 * registers a notch callback, darkens the bar and places a TemPuzzleFragment in its container.
 * When a result with request code 133 arrives, onActivityResult either opens the template editor
 * for the selected title or shows an unlock dialog. It uses the fragment's static groups,
 * freeTemplates and selectedIndex to decide.
 */
package com.raldator.jigsawpuzzleassistant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import support.util.PreferenceHelper;
import app.puzzle.ui.TemNotchResultListener;
import app.puzzle.PuzzleChoiceCallback;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

import java.util.Arrays;

public class TemPuzzleActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_tem_puzzle;
    }

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    /**
     * Kept so onActivityResult can reach the fragment created in initView.
     */
    public TemPuzzleFragment puzzleFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        NotchManager notchManager = NotchManager.instance;
        NotchController notchController = notchManager.notchController;
        // notchController may be null, so attach runs only when one exists; the callback is
        // registered either way.
        if (notchController != null) {
            notchController.attach(this);
        }
        NotchManager.instance.setNotchCallback(this, new TemNotchResultListener(this));

        setBarForBlack();
        puzzleFragment = new TemPuzzleFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.tem_puzzle_fragment, puzzleFragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment must exist and be added, because requireActivity below throws when it is
        // not attached to an activity.
        if (puzzleFragment != null) {
            String[][] strings = TemPuzzleFragment.groups;
            if (puzzleFragment.isAdded()) {
                if (requestCode == 133) {
                        // Access is judged by asking Environment directly, not from resultCode;
                        // below Android 11, a 133 result does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                ToastUtils.showLong("当前功能需要管理全部文件权限！");
                            } else {
                                //判断是否免广告
                                if (BitmapUtils.isVip() || Arrays.toString(TemPuzzleFragment.freeTemplates).contains(strings[TemPuzzleFragment.selectedIndex][0]) || PreferenceHelper.getInstance().getBoolean(strings[TemPuzzleFragment.selectedIndex][0], false)) {
                                    // Reached for VIP users, for free titles, or for titles
                                    // unlocked earlier under their own key. The free check is
                                    // a substring match on the joined array text.
                                    Intent intent = new Intent(puzzleFragment.requireActivity(), TemPuzzleEditActivity.class);
                                    // The title is column 0 of the selected groups row; for
                                    // selectedIndex 2 it is groups[2][0].
                                    intent.putExtra("title", strings[TemPuzzleFragment.selectedIndex][0]);
                                    puzzleFragment.startActivity(intent);
                                } else {
                                    // pendingTitle and a selectedPosition reset to 0 are left on
                                    // the fragment before the unlock dialog opens, with
                                    // PuzzleChoiceCallback wrapping that fragment.
                                    puzzleFragment.pendingTitle = strings[TemPuzzleFragment.selectedIndex][0];
                                    puzzleFragment.selectedPosition = 0;
                                    BitmapUtils.showUnlockDialog((BaseActivity) puzzleFragment.requireActivity(), TemPuzzleFragment.selectedIndex, 0, new PuzzleChoiceCallback(puzzleFragment));
                                }
                            }
                        }
                    }

            }
        }
    }
}
