/*
 * Shows the image saved by the crop step. It finds the DataDB record whose create_date matches the
 * intent extra, loads the file at the record's cut-pic path into iv_image, and wires four buttons
 * to a click listener that holds this activity. If no record matches, a save-error toast appears
 * and the screen finishes, though the listeners are still set and the ad views are still hidden
 * afterwards.
 */
package com.raldator.jigsawpuzzleassistant;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import app.util.BitmapUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

import app.db.datadb.DataDB;
import app.puzzle.ui.CutPicDoneClickListener;
import app.puzzle.ui.CutPicDoneNotchListener;

public class CutPicDoneActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.rl_ad)
    public FrameLayout rl_ad;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    public DataDB cutPicRecord;

    @Override
    public void initView(Bundle savedInstanceState) {

        NotchManager notchManager = NotchManager.instance;
        NotchController notchController = notchManager.notchController;
        // Attach only when a notch controller exists.
        if (null != notchController) {
            notchController.attach(this);
        }
        // The notch callback is registered whether or not a controller was attached.
        notchManager.setNotchCallback(this, new CutPicDoneNotchListener(this));

        // The extra defaults to 0 when absent, and the query then matches only a record stored
        // with create_date 0.
        Long createDate = getIntent().getLongExtra("create_date", 0);
        // findFirst returns null when nothing matches, which the next check handles. cutPicRecord
        // stays public for the click listener to use.
        cutPicRecord = realm.where(DataDB.class).equalTo("create_date", createDate).findFirst();
        if (null == cutPicRecord) {
            ToastUtils.showShort(R.string.save_error);
            finish();
        } else {
            iv_image.setImageBitmap(BitmapUtils.getBitmap(this, Uri.parse(new StringBuilder("file://").append(cutPicRecord.getCut_pic_image()).toString())));
        }
        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_back_home, R.id.tv_again, R.id.tv_share}, new CutPicDoneClickListener(this));
        // The ad container and its close button are always hidden on this screen.
        rl_ad.setVisibility(View.GONE);
        iv_close.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cut_pic_done;
    }

}
