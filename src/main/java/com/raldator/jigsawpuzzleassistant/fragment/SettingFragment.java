/*
 * Drives the settings screen. It shows the user's avatar and nickname from preferences, a
 * two-column grid of saved records from the Realm DataDB table, and markers for updates, VIP and
 * privacy-policy changes. initView runs refreshRecords first, then routes clicks to
 * SettingClickListener and messages to SettingMessageListener. refreshRecords prunes records whose
 * image files are gone before showing either the grid or the empty placeholder, and it runs again
 * on each onResume while the fragment is added. The realm field, bindClicks, registerListener and
 * shareChannel are inherited from BaseEventFragment.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.raldator.jigsawpuzzleassistant.R;

import app.adapter.RecordAdapter;
import app.base.BaseEventFragment;
import app.db.datadb.DataDB;
import app.puzzle.SettingClickListener;
import app.puzzle.SettingMessageListener;
import app.util.BitmapUtils;
import com.blankj.utilcode.util.FileUtils;
import support.util.PreferenceHelper;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseEventFragment {

    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.rl_no_record)
    public RelativeLayout rl_no_record;
    @BindView(R.id.rv_record)
    public RecyclerView rv_record;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_vip_logo)
    public ImageView iv_vip_logo;
    @BindView(R.id.rl_show_vip)
    public RelativeLayout rl_show_vip;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    public GridLayoutManager gridLayoutManager;
    public RecordAdapter recordAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshRecords();
        //设置点击监听
        int[] ids = new int[]{R.id.iv_back,
                R.id.iv_avatar,
                R.id.tv_nickname,
                R.id.iv_vip_push,
                R.id.iv_setting,R.id.rl_show_vip};
        bindClicks(ids, new SettingClickListener(this));

        loadUserInfo();
        updateVipState();
        registerListener(new SettingMessageListener(this));
        updatePointVisibility();
        // The new-update icon follows App.updateAvailable and only toggles between VISIBLE and
        // INVISIBLE, so it keeps its space in the layout.
        iv_new_update.setVisibility(App.updateAvailable?View.VISIBLE:View.INVISIBLE);
    }

    public void refreshRecords() {
        if (realm == null && !isAdded()) {
            return;
        }
        RealmResults<DataDB> records = realm.where(DataDB.class).findAll();
        List<DataDB> staleRecords = new ArrayList<>();
        // Stale rows are collected first and deleted afterwards in a single write transaction,
        // rather than changing the results while looping over them.
        for (int i = 0; i < records.size(); i++) {
            DataDB dataDB = records.get(i);
            boolean needDelete = false;
            // A type 0 row needs its main cut image plus every path in the comma-separated
            // thumbnail list. A type 1 row needs its puzzle image, and any other type needs its
            // template puzzle image. For example, thumbnails "a.png,b.png" with b.png missing
            // marks the row for deletion.
            if (dataDB.getType() == 0) {
                Log.i(shareChannel,"updateDB: "+dataDB.getCut_pic_image());
                //1.查看碎图路径是否存在
                if (!FileUtils.isFileExists(new File(dataDB.getCut_pic_image()))) {
                    needDelete = true;
                } else {
                    //2.查看缩略图路径是否存在
                    String small = dataDB.getCut_pic_small_images();
                    String[] splits = small.split(",");
                    for (String item : splits) {
                        if (!FileUtils.isFileExists(new File(item))) {
                            needDelete = true;
                            break;
                        }
                    }
                }
            } else if (dataDB.getType() == 1) {
                if (!FileUtils.isFileExists(new File(dataDB.getPuzzle_image()))) {
                    needDelete = true;
                }
            } else if (!FileUtils.isFileExists(new File(dataDB.getTem_puzzle_image()))) {
                needDelete = true;
            }

            if (needDelete) {
                staleRecords.add(dataDB);
            }
        }
        // A write transaction is opened only when at least one row needs deleting.
        if (staleRecords.size()>0){
            realm.beginTransaction();
            for (int i = 0; i < staleRecords.size(); i++) {
                staleRecords.get(i).deleteFromRealm();
            }
            realm.commitTransaction();
        }
        //初始化RecyclerView
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(requireContext(), 2);
            rv_record.setLayoutManager(gridLayoutManager);
        }
        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter(this, realm);
            rv_record.setAdapter(recordAdapter);
        }
        // Re-queries after the deletions so the empty check and the count reflect the pruned
        // table. With no rows left the grid is hidden (GONE) and the placeholder shown; otherwise
        // the adapter is told to redraw everything.
        RealmResults<DataDB> realmResults = realm.where(DataDB.class).findAll();
        if (realmResults.size() <= 0) {
            rv_record.setVisibility(View.GONE);
            rl_no_record.setVisibility(View.VISIBLE);
        } else {
            rv_record.setVisibility(View.VISIBLE);
            rl_no_record.setVisibility(View.GONE);
            recordAdapter.notifyDataSetChanged();
        }
        // The record_num string takes the current row count as its format argument.
        tv_num.setText(getString(R.string.record_num, realm.where(DataDB.class).findAll().size()));
    }


    public final void loadUserInfo() {
        Glide.with(requireContext()).load(Uri.parse("file://" + PreferenceHelper.getInstance().preferences.getString("avatar", ""))).placeholder(R.mipmap.ic_avatar_normal).into(iv_avatar);
        // Falls back to BitmapUtils.getDefaultNickname when no nickname has been saved.
        tv_nickname.setText(PreferenceHelper.getInstance().getString("nickname", BitmapUtils.getDefaultNickname()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isAdded check keeps refreshRecords from running while the fragment is detached,
        // since it uses getString and may call requireContext.
        if (isAdded()) {
            refreshRecords();
        }
    }

    //更新红点显示

    public void updatePointVisibility() {
        if (!isAdded()){return;}
        // The red dot shows only when App.updateAvailable is false and the locally saved PrivacyPolicy
        // value differs from the config value. Both default to "0", so with neither one set the
        // dot stays hidden.
        iv_point.setVisibility(!App.updateAvailable && !PreferenceUtil.getString("PrivacyPolicy", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0")) ? View.VISIBLE : View.GONE);
    }
    /**
     * The first setVisibility is overridden at once. The VIP logo and the VIP banner end up GONE
     * on every call, whatever isVip, isShowAdState or isReviewState return.
     */
    public final void updateVipState() {
        iv_vip_logo.setVisibility(BitmapUtils.isVip() ? View.VISIBLE : View.GONE);
        iv_vip_logo.setVisibility(View.GONE);
        rl_show_vip.setVisibility(View.GONE);
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()) {
            iv_vip_logo.setVisibility(View.GONE);
        }

    }
}
