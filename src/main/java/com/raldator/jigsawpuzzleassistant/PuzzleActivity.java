/*
 * Puzzle editing screen. It takes image paths from the FILE_PATH extra, loads them on a background
 * thread through PuzzleLoadTask, and shows them as pieces of a PuzzleView. beans keeps each
 * image's state (filtered bitmap, rotation, mirror, flip) in the same order as the view's pieces,
 * and restorePuzzle rebuilds the view from that state and the layout chosen by
 * selectedLayoutIndex. savePuzzleImage renders the puzzle area to a JPEG whose shorter side is
 * 1080 px, stores it on external storage, inserts a DataDB record and opens PuzzleDoneActivity.
 * Clicks, piece selection, notch height and settings events go to listener classes that receive
 * this activity.
 */
package com.raldator.jigsawpuzzleassistant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.PuzzleBean;
import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.raldator.jigsawpuzzleassistant.view.PuzzleToolView;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.raldator.jigsawpuzzleassistant.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import app.util.BitmapUtils;
import app.puzzle.ui.NotchHeightListener;
import app.puzzle.ui.PuzzleClickListener;
import app.puzzle.ui.PuzzlePieceSelectedListener;
import app.puzzle.ui.PuzzleLoadTask;
import app.puzzle.ui.PuzzleRatioAlphaListener;
import app.puzzle.ui.PuzzleSettingListener;
import app.db.datadb.DataDB;
import app.notch.screen.NotchManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class PuzzleActivity extends BaseActivity {

    @BindView(R.id.cl_puzzle)
    public ConstraintLayout cl_puzzle;
    @BindView(R.id.tool_view)
    public PuzzleToolView tool_view;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;
    @BindView(R.id.rl_nav)
    public RelativeLayout rl_nav;
    @BindView(R.id.puzzle_view)
    public PuzzleView puzzle_view;
    /**
     * Index i here matches piece i in puzzle_view, because restorePuzzle adds pieces in list
     * order.
     */
    public ArrayList<PuzzleBean> beans = new ArrayList<>();
    public ArrayList<PuzzleLayout> layouts;
    public int selectedLayoutIndex = 0;
    public int lastPieceIndex = -1;
    public int selectedIndex = -1;

    @BindView(R.id.iv_ratio)
    public ImageView iv_ratio;
    @BindView(R.id.ll_ratio)
    public LinearLayout ll_ratio;

    @BindView(R.id.iv_puzzle_bg)
    public ImageView iv_puzzle_bg;

    @BindView(R.id.iv_make)
    public ImageView iv_make;
    @BindView(R.id.bottom_tool_view)
    public PuzzleBottomToolView bottom_tool_view;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_puzzle;
    }

    public boolean ratioPanelVisible = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Non-VIP users see a different image on the make button.
        if (!BitmapUtils.isVip()) {
            iv_make.setImageResource(R.mipmap.ic_cut_pic_make);
        }
        NotchManager notchManager = NotchManager.instance;
        if (null != notchManager.notchController) {
            notchManager.notchController.attach(this);
        }
        notchManager.setNotchCallback(this, new NotchHeightListener(this));
        new ParticleSmasher(this);
        ArrayList<String> pathList = getIntent().getStringArrayListExtra("FILE_PATH");
        // Without the FILE_PATH list there is nothing to load, so the screen closes before any
        // loading dialog or thread starts.
        if (pathList == null) {
            finish();
            return;
        }
        //loading view
        showLoading(this, R.string.image_processing);
        // Loading runs off the UI thread while the loading dialog is shown.
        new Thread(new PuzzleLoadTask(this, pathList)).start();
        puzzle_view.setOnPieceSelectedListener(new PuzzlePieceSelectedListener(this));
        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_make, R.id.iv_ratio, R.id.iv_ratio_01, R.id.iv_ratio_02, R.id.iv_ratio_03, R.id.iv_ratio_04, R.id.iv_ratio_05}, new PuzzleClickListener(this));
        registerEventCallback(new PuzzleSettingListener(this));
    }


    /**
     * 重新设置拼图布局，并恢复每块图片的滤镜、旋转、镜像与翻转状态
     */
    public void restorePuzzle() {
        // Setting the layout and clearing pieces first means the pieces added below are placed
        // fresh into the chosen layout's areas.
        puzzle_view.showSelectedLine = false;
        puzzle_view.setPuzzleLayout(layouts.get(selectedLayoutIndex));
        puzzle_view.clearPieces();
        puzzle_view.setTouchEnable(true);
        puzzle_view.setCanMoveLine(false);
        puzzle_view.setAnimateDuration(300);
        //重新添加每块的图片
        for (int i = 0; i < beans.size(); i++) {
            PuzzleBean bean = beans.get(i);
            puzzle_view.addPiece(bean.getFilterBitmap());
        }
        // The transforms act on the selected piece, so each piece must be selected in turn, and
        // all pieces must already have been added in the loop above.
        for (int i = 0; i < beans.size(); i++) {
            PuzzleBean bean = beans.get(i);
            puzzle_view.setSelected(i);
            puzzle_view.rotatePiece(bean.getRotate());
            if (bean.isMirror()) {
                puzzle_view.mirrorPiece();
            }
            if (bean.isFlip()) {
                puzzle_view.flipPiece();
            }
        }
        // Clears the touch and selection state left by the setSelected calls, so no piece appears
        // selected or mid-drag after the rebuild.
        puzzle_view.selectedPiece = null;
        puzzle_view.downPiece = null;
        puzzle_view.downPoint = null;
        puzzle_view.fadeAnimator = null;
        puzzle_view.fadingPieces.clear();
        puzzle_view.postInvalidate();
    }

    public boolean imageError;

    public final void savePuzzleImage() {
        showLoading(this, R.string.cut_pic_making);
        // The capture covers all of cl_puzzle, and the crop below keeps only the region at
        // puzzle_view's position and size within it.
        Bitmap bitmap = BitmapUtils.createViewBitmap(cl_puzzle);
        int left = (int) puzzle_view.getX();//距离左侧的距离
        int top = (int) puzzle_view.getY();//距离顶部的距离
        int width = puzzle_view.getWidth();
        int height = puzzle_view.getHeight();
        if (BitmapUtils.isEmptyBitmap(bitmap)) {
            // nothing was drawn, so nothing is saved
            ToastUtils.showShort(R.string.save_error);
            dismissLoading();
            return;
        } else {
            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        }
        int scaledHeight = 0;
        int scaledWidth = 0;
        // The shorter side becomes 1080 and the longer side keeps the ratio; for example, 800x600
        // becomes 1440x1080 and 600x900 becomes 1080x1620, while a square goes to the else branch
        // and becomes 1080x1080.
        if(bitmap.getWidth() > bitmap.getHeight()){
            scaledHeight = 1080;
            scaledWidth = (int) (bitmap.getWidth() / ((float)bitmap.getHeight()) * 1080);
        }else{
            scaledWidth = 1080;
            scaledHeight = (int) (bitmap.getHeight() / (float)bitmap.getWidth() * 1080);
        }
        bitmap = BitmapUtils.scaleBitmap(bitmap, scaledWidth, scaledHeight);//缩放图片

        StringBuilder stringBuilder = new StringBuilder();
        File fileDir = new File(Environment.getExternalStorageDirectory(), "pintuzhushou/pintuzhushou-zhaopian");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        stringBuilder.append(fileDir.getAbsolutePath())
                .append("/puzzle")
                .append(System.currentTimeMillis())
                .append(".jpg");
        String savePath = stringBuilder.toString();
        // The timestamp in the file name keeps successive saves apart; the JPEG quality is 90.
        BitmapUtils.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG, 90);
        //通知系统更新相册
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        //将保存的图片文件转换成uri地址
        Uri localUri = Uri.fromFile(new File(savePath));
        localIntent.setData(localUri);
        sendBroadcast(localIntent);
        dismissLoading();

        //将生成的拼图信息存进数据库
        Intent intent = new Intent(PuzzleActivity.this, PuzzleDoneActivity.class);
        // The stored proportion is the dimensionRatio string currently applied to puzzle_view's
        // ConstraintLayout parameters.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) puzzle_view.getLayoutParams();
        DataDB dataDB = new DataDB();
        dataDB.setType(1);
        dataDB.setCreate_date(new Date().getTime());
        dataDB.setPuzzle_image(savePath);
        dataDB.setPuzzle_proportion(layoutParams.dimensionRatio);
        // The insert runs inside a begin/commit pair on the UI thread, before the done screen is
        // started.
        realm.beginTransaction();
        realm.insert(dataDB);
        realm.commitTransaction();
        postEvent(777, null);
        // The same creation time that was written to the record is passed to the done screen.
        intent.putExtra("create_date", dataDB.getCreate_date());
        startActivity(intent);
    }

    public final void hideRatioPanel() {
        ratioPanelVisible = false;
        // Values run from 100 down to 0 over 200 ms and are applied by PuzzleRatioAlphaListener;
        // the panel becomes GONE only when the animation ends.
        final ValueAnimator animator = ValueAnimator.ofFloat(100, 0, 0);
        animator.addUpdateListener(new PuzzleRatioAlphaListener(this));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ll_ratio.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200);
        animator.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) return;
        // Code 133 saves only on Android R or later and only when all-files access has been
        // granted; on older versions this branch does nothing.
        if (requestCode == 133) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    ToastUtils.showLong("\u5f53\u524d\u529f\u80fd\u9700\u8981\u7ba1\u7406\u5168\u90e8\u6587\u4ef6\u6743\u9650\uff01");
                } else {
                    savePuzzleImage();
                }
            }
        }
    }

    public static int sCount;

    @Override
    public void onBackPressed() {
        // Back opens an exit dialog instead of closing the screen directly.
        BitmapUtils.showExitDialog(PuzzleActivity.this, cl_bottom);
    }


    public int pendingIndex = -1;

}
