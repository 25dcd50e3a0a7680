/*
 * Lists saved records from the Realm DataDB table, newest create_date first, as square thumbnails.
 * getItemCount and onBindViewHolder run the same sorted query, so a position points to the same
 * row while the table stays unchanged. Each thumbnail is loaded with Glide from a local file path
 * that depends on the record's type.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;
import app.db.datadb.DataDB;
import app.util.BitmapUtils;
import com.bumptech.glide.Glide;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class RecordAdapter extends RecyclerView.Adapter {

    public BaseEventFragment fragment;
    public Realm realm;

    public RecordAdapter(BaseEventFragment fragment, Realm realm) {
        this.fragment = fragment;
        this.realm = realm;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Width and height use the same value, so each cell is square: half of the screen width
        // minus 55dp. On a 1080px screen at 3x density that is (1080 - 165) / 2 = 457px.
        layoutParams.width = (BitmapUtils.getScreenWidth() - BitmapUtils.dp2px(55)) / 2;
        layoutParams.height = (BitmapUtils.getScreenWidth() - BitmapUtils.dp2px(55)) / 2;
        // Only a 15dp bottom margin, which spaces the rows vertically.
        layoutParams.setMargins(0, 0, 0, BitmapUtils.dp2px(15));
        // Queried again on every bind with the same sort as getItemCount, so the index here lines
        // up with the count given to the RecyclerView.
        RealmResults<DataDB> result = realm.where(DataDB.class).sort("create_date", Sort.DESCENDING).findAll();
        if (result.get(position) != null) {
            String url;
            // The shown image depends on the record type: cut picture, puzzle or template puzzle
            if (result.get(position).getType() == 0) {
                url = new StringBuilder("file://").append(result.get(position).getCut_pic_image()).toString();
            } else {
                url = new StringBuilder("file://").append(result.get(position).getType() == 1 ? result.get(position).getPuzzle_image() : result.get(position).getTem_puzzle_image()).toString();
            }
            // The launcher icon shows while Glide loads the file.
            Glide.with(fragment.requireContext()).load(Uri.parse(url)).placeholder(ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.ic_launcher)).into(holder.imageView);

            // The listener gets this adapter, the live results and the position, so it can find
            // the clicked record.
            holder.itemView.setOnClickListener(new RecordClickListener(this, result, position));
        }
    }

    @Override
    public int getItemCount() {
        RealmResults<DataDB> result = realm.where(DataDB.class).sort("create_date", Sort.DESCENDING).findAll();
        return result.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }

}
