/*
 * Fills the collection preview dialog for one template group: a swipeable banner of that group's
 * previews starts at the chosen page, and a row of dots under it marks the current page. The two
 * are linked through BitmapUtils.currentIndex. Bind seeds it with the start page, and
 * PageIndicatorListener reads and rewrites it on each page change.
 */
package app.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.ms.banner.Banner;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import app.permission.dialog.ZoomPageTransformer;

import java.util.Arrays;
import java.util.List;
import widget.layer.dialog.DialogBuilder;

/* 合集模板预览对话框 */
public final class CollectBannerBinder implements DialogBuilder.DataBinder {
    public final int groupIndex;
    public final BaseActivity activity;
    public final int selectedIndex;

    @Override
    public final void bind(DialogBuilder dialog) {
        Banner banner = (Banner) dialog.getView(R.id.banner);
        LinearLayout llPointGroup = (LinearLayout) dialog.getView(R.id.ll_point_group);
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_title);
        TextView tvPay = (TextView) dialog.getView(R.id.tv_pay);
        tvTitle.setText(TemPuzzleFragment.categoryLabels[groupIndex] + "-合集模板");
        // The price comes from BFYConfig's tem_collect_price param, with "5" used when it is
        // absent.
        tvPay.setText(activity.getString(R.string.pay_collect_tem_puzzle, BFYConfig.getOtherParamsForKey("tem_collect_price", "5")));
        StringBannerAdapter adapter = new StringBannerAdapter();
        List<String> list = Arrays.asList(TemPuzzleFragment.groups[groupIndex]);
        banner.setPages(list, adapter);      //重新赋值
        // A limit equal to the page count keeps every page alive instead of recreating previews as
        // the user swipes.
        banner.setOffscreenPageLimit(list.size());
        banner.setPageTransformer(true, ZoomPageTransformer.class);
        banner.setCurrentPage(selectedIndex);      //初始时banner的page位置
        banner.start();     //刷新轮播
        banner.setOnPageChangeListener(new PageIndicatorListener(llPointGroup));
        // Seeds the index that PageIndicatorListener turns off on the first swipe; without it the
        // wrong dot would be disabled.
        BitmapUtils.currentIndex = selectedIndex;
        for (int i = 0; i < TemPuzzleFragment.groups[groupIndex].length; i++) {
            ImageView point = new ImageView(activity);
            point.setBackgroundResource(R.drawable.point_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            // Dots are 15x15 pixels with a 30 px gap and none before the first, so three templates
            // give a row of 15+30+15+30+15 = 105 px.
            if (i != 0) {
                params.leftMargin = 30;
            }
            params.bottomMargin = 10;
            point.setLayoutParams(params);
            llPointGroup.addView(point);
            // Only the dot at selectedIndex starts enabled, matching the seeded currentIndex.
            point.setEnabled(i == selectedIndex);
        }
    }

    public CollectBannerBinder(int group, BaseActivity host, int startIndex) {
        groupIndex = group;
        activity = host;
        selectedIndex = startIndex;
    }
}
