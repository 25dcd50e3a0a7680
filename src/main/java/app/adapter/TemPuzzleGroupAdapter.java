/*
 * Builds the list of template categories, one row for each entry in
 * TemPuzzleFragment.categoryLabels. Each row holds its own two-column grid backed by a
 * TemPuzzleBannerAdapter. A view holder creates its grid and banner adapter once. Binding only
 * points that banner adapter at the row's category and the shared listener, then refreshes it, so
 * a recycled row switches to its new category's previews.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.jigsawpuzzleassistant.R;

import app.base.BaseEventFragment;

public class TemPuzzleGroupAdapter extends RecyclerView.Adapter {

    public BaseEventFragment fragment;
    /**
     * Given to every banner adapter when its row is bound.
     */
    public SelectionListener listener;

    public TemPuzzleGroupAdapter(BaseEventFragment fragment, SelectionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.list_tem_puzzle, parent, false);
        return new GroupViewHolder(view, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        // The outer position is used as the category index, so categoryLabels, groups and
        // imageGroups must keep the same order and length.
        holder.bannerAdapter.selectedIndex = position;
        holder.bannerAdapter.listener = listener;
        // A full refresh is needed because the banner's item count depends on selectedIndex.
        // Without it, a reused row would keep the previous category's cells.
        holder.bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return TemPuzzleFragment.categoryLabels.length;
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TemPuzzleBannerAdapter bannerAdapter;

        public GroupViewHolder(@NonNull View itemView, BaseEventFragment fragment) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_list);
            // Two columns, so templates are laid out in pairs.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            // The fragment's activity must be a BaseActivity, or this cast throws
            // ClassCastException.
            bannerAdapter = new TemPuzzleBannerAdapter((BaseActivity) fragment.requireActivity());

            recyclerView.setAdapter(bannerAdapter);
        }
    }

    /**
     * Type shared by the group and banner adapters for the listener that comes from the fragment.
     */
    public interface SelectionListener {
    }
}
