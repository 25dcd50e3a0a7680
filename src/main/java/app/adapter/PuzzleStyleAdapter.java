/*
 * Shows a row of puzzle style icons for the piece count in PuzzleActivity.sCount and marks one of
 * them as selected. Each item's tag holds its position, and its click listener is given this
 * adapter. A value in pendingIndex is checked on the next bind and then cleared. It becomes the
 * selection only when BitmapUtils.isVip() is true or the style's unlock flag is stored in
 * preferences. The item count and the icons both come from getPuzzleStyleIcons for the same count,
 * so positions always map to icons.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.R;

import support.util.PreferenceHelper;
import app.util.BitmapUtils;

public class PuzzleStyleAdapter extends RecyclerView.Adapter {

    /**
     * Position whose select mark is visible. It starts on the first style.
     */
    public int selectedIndex = 0;
    /**
     * -1 means nothing is pending. Any other value is checked once, on whichever bind runs next.
     */
    public int pendingIndex = -1;
    public Context context;

    public PuzzleStyleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_puzzle_style, parent, false);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        // A pending selection only takes effect when the style is unlocked
        if (pendingIndex != -1) {
            // The key joins the count and the index. With sCount 4 and pendingIndex 2 it is
            // "puzzle_style_4_2". A missing key reads as false, so a locked style leaves
            // selectedIndex unchanged.
            if (BitmapUtils.isVip() || PreferenceHelper.getInstance().getBoolean(new StringBuilder("puzzle_style_").append(PuzzleActivity.sCount).append("_").append(pendingIndex).toString(), false)) {
                selectedIndex = pendingIndex;
            }
            // Cleared whether or not it was applied, so a locked choice is dropped rather than
            // retried. Rows bound earlier keep their old mark until they are bound again.
            pendingIndex = -1;
        }
        // Margins are reset on every bind because holders are recycled. Without the reset, a view
        // first used at an edge would carry its 16dp margin into the middle.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(BitmapUtils.dp2px(12));
        // With 5 icons, position 0 gets a 16dp start and 12dp end, position 4 gets 0 start and
        // 16dp end, and the middle ones get 0 start and 12dp end.
        if (position == 0) {
            layoutParams.setMarginStart(BitmapUtils.dp2px(16));
        } else if (position == BitmapUtils.getPuzzleStyleIcons(PuzzleActivity.sCount).length - 1) {
            layoutParams.setMarginEnd(BitmapUtils.dp2px(16));
        }
        holder.itemView.setLayoutParams(layoutParams);

        holder.iconView.setBackground(ContextCompat.getDrawable(context, BitmapUtils.getPuzzleStyleIcons(PuzzleActivity.sCount)[position]));
        holder.selectView.setVisibility(selectedIndex != position ? View.INVISIBLE : View.VISIBLE);
        holder.vipView.setVisibility(View.GONE);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new PuzzleStyleClickListener(this));
    }

    @Override
    public int getItemCount() {
        return BitmapUtils.getPuzzleStyleIcons(PuzzleActivity.sCount).length;
    }

    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;
        public ImageView iconView;
        public ImageView vipView;

        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.iv_select);
            iconView = itemView.findViewById(R.id.iv_icon);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }
}
