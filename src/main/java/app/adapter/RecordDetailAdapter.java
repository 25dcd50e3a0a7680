package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class RecordDetailAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    /**
     * Held by reference, so later changes the caller makes to this list change how many rows exist
     * and what rebound rows show.
     */
    public ArrayList<String> imagePaths;

    public RecordDetailAdapter(BaseActivity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_record_detail, parent, false);
        return new RecordDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RecordDetailViewHolder holder = (RecordDetailViewHolder) viewHolder;
        String url = new StringBuilder("file://").append(imagePaths.get(position)).toString();
        Glide.with(activity).load(Uri.parse(url)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static class RecordDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public RecordDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
