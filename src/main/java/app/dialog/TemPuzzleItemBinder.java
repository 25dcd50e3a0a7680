/*
 * Fills the single-template preview dialog. The title is the template name from
 * TemPuzzleFragment.groups, the preview loads on a background thread through LoadImageTask, and
 * the price text uses the tem_price param. An open-collection link naming the tab's category shows
 * on every tab except the first.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;

/* 单一模板预览对话框 */
public final class TemPuzzleItemBinder implements DialogBuilder.DataBinder {
    public final int tabIndex;
    public final int itemIndex;
    public final BaseActivity activity;

    @Override
    public final void bind(DialogBuilder dialog) {
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_title);
        ImageView ivContent = (ImageView) dialog.getView(R.id.iv_content);
        TextView tvPay = (TextView) dialog.getView(R.id.tv_pay);
        TextView tvOpenCollect = (TextView) dialog.getView(R.id.tv_open_collect);
        tvTitle.setText(TemPuzzleFragment.groups[tabIndex][itemIndex]);
        // Binding does not wait for the asset decode, so the image can appear after the texts.
        new Thread(new LoadImageTask(activity, tabIndex, itemIndex, ivContent)).start();
        // With no tem_price value configured, the text shows a price of "1".
        tvPay.setText(activity.getString(R.string.pay_tem_puzzle, BFYConfig.getOtherParamsForKey("tem_price", "1")));
        // Tab 0 hides the link with INVISIBLE rather than GONE, so the layout keeps the link's
        // space.
        if (tabIndex == 0) {
            tvOpenCollect.setVisibility(View.INVISIBLE);
        } else {
            tvOpenCollect.setVisibility(View.VISIBLE);
            tvOpenCollect.setText(activity.getString(R.string.open_collect, TemPuzzleFragment.categoryLabels[tabIndex]));
        }
    }

    public TemPuzzleItemBinder(int tab, int item, BaseActivity host) {
        tabIndex = tab;
        itemIndex = item;
        activity = host;
    }
}
