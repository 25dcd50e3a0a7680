/*
 * Supplies a long repeating strip of five VIP feature images. The constructor fills items with the
 * five drawable ids 10000 times over. Binding sets the image for a position as the background of
 * the row's image view.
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

import com.raldator.jigsawpuzzleassistant.R;

import java.util.ArrayList;

public class VipItemAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds 5 × 10000 = 50000 entries. Position p shows image p % 5, so position 12 shows the
     * third image.
     */
    public ArrayList<Integer> items = new ArrayList<>();

    public VipItemAdapter(Context context) {
        this.context = context;
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.mipmap.ic_vip_item_1);
        images.add(R.mipmap.ic_vip_item_2);
        images.add(R.mipmap.ic_vip_item_3);
        images.add(R.mipmap.ic_vip_item_4);
        images.add(R.mipmap.ic_vip_item_5);
        // Repeat the items many times so the list scrolls as if endless
        for (int i = 0; i < 10000; i++) {
            items.addAll(images);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        VipViewHolder holder = (VipViewHolder) viewHolder;
        // Set as the background rather than the image source, so the view's background sizing
        // applies.
        holder.imageView.setBackground(ContextCompat.getDrawable(context, items.get(position)));
    }

    @Override
    public int getItemCount() {
        // Always 50000, since the list is filled only in the constructor.
        return items.size();
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }

}
