/*
 * Builds the filter picker list, with one item per entry of BitmapUtils.getFilterNames(). Each
 * item shows the filter's name and a logo loaded from the asset named after it with a "_logo.png"
 * suffix, and a marker appears on the item whose position equals mSelected. Each item's position
 * is stored as its tag. Its click goes to a FilterClickListener, which reads that tag and forwards
 * the choice through the FilterListener given to the constructor. mSelected starts at 0, so the
 * first filter is marked until it changes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context mContext;

    public int mSelected = 0;

    public FilterListener listener;

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public int getItemCount() {
        return BitmapUtils.getFilterNames().length;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder filterViewHolder, int i) {
        // FilterClickListener reads this tag back as an Integer to learn which filter was tapped.
        filterViewHolder.itemView.setTag(Integer.valueOf(i));

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)filterViewHolder.itemView.getLayoutParams();
        // Margins are reset on every bind because a recycled view keeps the params of its previous
        // position. The outer items get wider edges: position 0 gets a 12 dp start and an 8 dp
        // end, and the middle items get 8 dp on both sides.
        layoutParams.setMarginStart(BitmapUtils.dp2px(8));
        layoutParams.setMarginEnd(BitmapUtils.dp2px(8));
        if(i == 0){
            layoutParams.setMarginStart(BitmapUtils.dp2px(12));
        }else if(i == 13){
            layoutParams.setMarginEnd(BitmapUtils.dp2px(12));
        }
        filterViewHolder.itemView.setLayoutParams(layoutParams);
        // The same name array supplies both the title and the logo asset name, so each logo must
        // exist under that name in assets.
        filterViewHolder.titleView.setText(BitmapUtils.getFilterNames()[i]);
        filterViewHolder.logoView.setImageBitmap(BitmapUtils.getAssetBitmap(mContext, BitmapUtils.getFilterNames()[i] + "_logo.png"));

        filterViewHolder.selectView.setVisibility(this.mSelected == i ? View.VISIBLE : View.GONE);
        // 设置VIP图
        filterViewHolder.vipView.setVisibility(View.GONE);

        // A new listener is attached on each bind. It holds only the adapter and reads the
        // position from the tag at tap time.
        filterViewHolder.itemView.setOnClickListener(new FilterClickListener(this));
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView titleView;
        public ImageView vipView;
        public ImageView selectView;
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            logoView = itemView.findViewById(R.id.iv_img);
            selectView = itemView.findViewById(R.id.iv_select);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }

    public FilterAdapter(Context context, FilterListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public interface FilterListener {
    }
}
