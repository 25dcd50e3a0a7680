/*
 * Pages through the images of one saved record. initView loads the DataDB row by the "create_date"
 * extra, then fills imagePaths according to the record type. It hands that list to a
 * RecordDetailAdapter on the ViewPager2 and registers a page-change callback and click listeners.
 * showPage keeps the page counter in step with the position and runs a BlurBitmapTask for that
 * position on a new thread.
 */
package com.raldator.jigsawpuzzleassistant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.RecordDetailAdapter;
import app.puzzle.ui.RecordNotchListener;
import app.db.datadb.DataDB;
import app.puzzle.ui.BlurBitmapTask;
import app.puzzle.ui.RecordClickListener;
import app.puzzle.ui.RecordPageChangeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import app.notch.screen.NotchController;
import app.notch.screen.NotchManager;

/**
 * 记录界面
 */
public class RecordActivity extends BaseActivity {
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.iv_bottom)
    public ImageView iv_bottom;
    @BindView(R.id.tv_page_num)
    public TextView tv_page_num;
    @BindView(R.id.vp_record)
    public ViewPager2 vp_record;
    public DataDB record;

    /**
     * Paths in display order. For type 0, the cut image comes first and the small pieces follow.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //通知栏高度适配
        NotchManager notchManager = NotchManager.instance;
        NotchController notchScreen = notchManager.notchController;
        if (notchScreen != null) {
            notchScreen.attach(this);
        }
        notchManager.setNotchCallback(this, new RecordNotchListener(this));

        long createDate = getIntent().getLongExtra("create_date", 0);
        record = realm.where(DataDB.class)
                .equalTo("create_date", createDate)
                .findFirst();
        // record is used without a null check. Type 0 shows the cut image plus its pieces, 1 shows
        // the puzzle image, and any other value shows the template image.
        if (record.getType() == 0) {// 裁剪小图
            imagePaths.add(record.getCut_pic_image());

            String cutPicSmallImages = record.getCut_pic_small_images();
            // The pieces are stored as one comma-joined string. For example, "a.png,b.png" adds
            // two paths, so the list holds three; split drops trailing empty strings.
            String[] split = cutPicSmallImages.split(",");
            imagePaths.addAll(Arrays.asList(split));
        } else if (record.getType() == 1) {// 拼图
            imagePaths.add(record.getPuzzle_image());
        } else {// 模板
            imagePaths.add(record.getTem_puzzle_image());
        }
        // Runs before the adapter is set, so the counter and blur show the first page from the
        // start.
        showPage(0);

        RecordDetailAdapter adapter = new RecordDetailAdapter(this, imagePaths);
        vp_record.setAdapter(adapter);
        vp_record.registerOnPageChangeCallback(new RecordPageChangeCallback(this));


        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_share, R.id.iv_del}
                , new RecordClickListener(this));
    }

    /**
     * position is zero-based; the counter shows it one-based, e.g. position 0 of 3 paths formats
     * with 1 and 3. The counter is hidden when there is only one image.
     */
    public final void showPage(int position) {
        if (imagePaths.size() > 1) {
            tv_page_num.setVisibility(View.VISIBLE);
        } else {
            tv_page_num.setVisibility(View.GONE);
        }
        tv_page_num.setText(getString(R.string.record_detail_page, position + 1, imagePaths.size()));
        // Each call starts a new thread, so fast page changes can leave several blur tasks running
        // at once.
        new Thread(new BlurBitmapTask(this, position)).start();
    }
}
