/*
 * Hosts the template-puzzle editor: ButterKnife fills the view fields, and initView wires the
 * notch handling, one shared click listener and the tool-view callback to helper objects that each
 * hold this activity. Undo and redo go through switchStep. It moves the shared
 * EditHistory.lastIndex and replays each item's record at that position. Saving goes through
 * generateCutPic, which shows a loading indicator and runs TemSaveTask on a new thread.
 * onActivityResult calls generateCutPic again once all-files access has been granted on Android 11
 * and later.
 */
package com.raldator.jigsawpuzzleassistant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import app.puzzle.ui.TemSaveTask;
import app.puzzle.ui.TemPuzzleEditClickListener;
import app.puzzle.ui.TemPuzzleApplyRunnable;
import app.puzzle.ui.TemPuzzleToolListener;
import app.puzzle.ui.TemEditSetupListener;
import app.permission.dialog.EditHistory;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

public class TemPuzzleEditActivity extends BaseActivity {
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;
    @BindView(R.id.rl_tem)
    public RelativeLayout rl_tem;
    @BindView(R.id.iv_tem)
    public ImageView iv_tem;
    @BindView(R.id.view_tool)
    public TemPuzzleToolView view_tool;
    @BindView(R.id.iv_edit_alpha)
    public ImageView iv_edit_alpha;
    @BindView(R.id.ll_nav)
    public LinearLayout ll_nav;
    @BindView(R.id.cl_tem)
    public ConstraintLayout cl_tem;
    @BindView(R.id.iv_edit_back)
    public ImageView iv_edit_back;
    @BindView(R.id.iv_edit_forward)
    public ImageView iv_edit_forward;
    @BindView(R.id.cl_edit)
    public ConstraintLayout cl_edit;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.tv_text_num)
    public TextView tv_text_num;
    @BindView(R.id.iv_del_text)
    public ImageView iv_del_text;
    @BindView(R.id.iv_edit_save)
    public ImageView iv_edit_save;
    public boolean hasChanged = false;
    /**
     * switchStep reads this template's items and their record lists, so it must be set before any
     * undo or redo step runs.
     */
    public TemBean tem;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tem_puzzle_edit;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Disables the swipe-back gesture, so leaving the editor goes through the on-screen
        // buttons or onBackPressed instead of an edge swipe.
        getSwipeBackLayout().setEnableGesture(false);

        // Users for whom BitmapUtils.isVip() is false get a different save icon; VIP users keep
        // the layout's default.
        if (!BitmapUtils.isVip()) {
            iv_edit_save.setImageResource(R.mipmap.tem_puzzle_edit_save);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        // The template container starts hidden.
        cl_tem.setVisibility(View.INVISIBLE);
        NotchManager notchManager = NotchManager.instance;
        NotchController notchScreen = notchManager.notchController;
        // The controller may be absent, so it is attached only when present, while the callback
        // below is registered in either case.
        if (notchScreen != null) {
            notchScreen.attach(this);
        }
        notchManager.setNotchCallback(this, new TemEditSetupListener(this));

        // A single TemPuzzleEditClickListener handles all seven ids and tells them apart itself.
        setOnClickListeners(new int[]{R.id.iv_edit_back, R.id.iv_edit_forward, R.id.iv_edit_close, R.id.iv_edit_save, R.id.iv_text_close, R.id.iv_del_text, R.id.tv_save_edit_text}, new TemPuzzleEditClickListener(this));


        view_tool.setCallback(new TemPuzzleToolListener(this));

        new ParticleSmasher(this);
    }

    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public int requestCode = -1;
    public int lastRequestCode = -1;

    /**
     * Returns false as soon as one permission in the permissions array is not granted, and true
     * only when every one is granted (or the array is empty).
     */
    public final boolean checkPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing once the activity is finishing. Otherwise the loading indicator is shown before
     * the thread starts, so it is visible while TemSaveTask works off the main thread.
     */
    public void generateCutPic() {
        if (isFinishing()) return;
        showLoading(TemPuzzleEditActivity.this, R.string.cut_pic_making);
        new Thread(new TemSaveTask(this)).start();
    }


    /**
     * The height is written into the existing params and then reassigned with setLayoutParams,
     * which makes the view group lay out again with the new height.
     */
    public final void setViewHeight(int height, ViewGroup viewGroup) {
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = height;
        viewGroup.setLayoutParams(layoutParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is closing are ignored, so no save starts on a
        // dying screen.
        if (isFinishing()) return;
        // Only request code 0x85 is handled, and only on Android 11 (R) or later, where
        // Environment.isExternalStorageManager exists. If access is still missing a long toast is
        // shown; otherwise the cut picture is generated.
        if (requestCode == 0x00000085 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                ToastUtils.showLong("当前功能需要所有文件访问权限！");
            } else {
                generateCutPic();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it opens the exit dialog anchored to the bottom bar.
        BitmapUtils.showExitDialog(this, cl_bottom);
    }

    /**
     * History position of the oldest record; the back button is dimmed when lastIndex equals it.
     */
    public static final int initialIndex = 0;
    public int index = 0;

    /**
     * i == 0 steps back and any other value steps forward: lastIndex 2 with i = 0 becomes 1, with
     * i = 1 becomes 3. The method does no bounds check, so the caller must keep the new index
     * within every item's record list, or get() throws.
     */
    public final void switchStep(int i) {
        EditHistory.lastIndex = i == 0 ? EditHistory.lastIndex - 1 : EditHistory.lastIndex + 1;
        for (int itemIndex = 0; itemIndex < tem.getItems().size(); itemIndex++) {
            TemBean.ItemsBean itemBean = tem.getItems().get(itemIndex);
            // Every item is indexed by the same lastIndex, so all items' record lists must stay
            // the same length.
            ActivityRecordBean activityRecordBean = itemBean.getActivityRecordBeans().get(EditHistory.lastIndex);
            if (itemBean.getType().equals("text")) {
                itemBean.getCustomTextView().setText(activityRecordBean.getText());
            } else if (itemBean.getType().equals("image")) {
                // Text is restored at once, but each image record is applied through a Handler on
                // the current thread's looper, 10 ms later.
                new Handler().postDelayed(new TemPuzzleApplyRunnable(this, itemBean, activityRecordBean), 10);
            }
        }
        iv_edit_back.setAlpha(EditHistory.lastIndex == initialIndex ? 0.4f : 1.0f);
        // The forward button dims at the last record of the first item. That item's list length
        // stands for all items, so tem needs at least one item.
        iv_edit_forward.setAlpha(EditHistory.lastIndex == tem.getItems().get(0).getActivityRecordBeans().size() - 1 ? 0.4f : 1.0f);
    }

}
