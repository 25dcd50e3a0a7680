/*
 * Shows the template previews of one category as grid cells inside a TemPuzzleGroupAdapter row.
 * The group row sets selectedIndex to its category, passes its listener, then asks for a full
 * refresh. Until then selectedIndex is -1 and the adapter reports no items. Each bind decodes the
 * preview for its position from the app assets and hands the bitmap to Glide. It also attaches a
 * click listener that gets this adapter and the position.
 */
package app.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class TemPuzzleBannerAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no category has been assigned yet. getItemCount returns 0 in that case, so
     * onBindViewHolder, which indexes arrays with this value, is not reached.
     */
    public int selectedIndex = -1;
    public BaseActivity activity;
    /**
     * Overwritten by the group adapter each time the owning row is bound.
     */
    public TemPuzzleGroupAdapter.SelectionListener listener;

    public TemPuzzleBannerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.banner_tem_puzzle, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        Log.e("asfaafs", "111" + position);
        // The count comes from groups, but the asset path comes from imageGroups. Both must have
        // the same length for each category.
        String groupName = TemPuzzleFragment.groups[selectedIndex][position];
        holder.vipView.setVisibility(View.GONE);
        RequestManager requestManager = Glide.with(activity);
        String assetPath = TemPuzzleFragment.imageGroups.get(selectedIndex).get(position);
        AssetManager assets = activity.getResources().getAssets();
        // Decode the template preview from the app's assets
        Bitmap bitmap = null;
        // If opening or decoding fails, the error is printed and bitmap stays null. BitmapFactory
        // also returns null for data it cannot decode. Either way, the null value is still passed
        // to Glide.
        try {
            InputStream stream = assets.open(assetPath);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Glide is handed the decoded bitmap itself, not the asset path.
        requestManager.load(bitmap).into(holder.imageView);

        holder.itemView.setOnClickListener(new TemPuzzleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        if (selectedIndex == -1) return 0;
        // The count is the length of the category's array. A category with 6 entries gives 6
        // cells, which is three rows of the two-column grid set up by the group row.
        return TemPuzzleFragment.groups[selectedIndex].length;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView vipView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }
}
