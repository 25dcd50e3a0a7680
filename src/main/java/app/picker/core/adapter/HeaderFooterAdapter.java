/*
 * Wraps an inner RecyclerView adapter and places fixed header and footer views before and after
 * its items. Header and footer rows get reserved view types counted up from two very negative
 * bases. Their holders are plain wrappers around the given views and are never bound. Every other
 * position is shifted back by the header count and passed to the inner adapter.
 */
package app.picker.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the header views, then the inner adapter's items, then the footer views.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type MIN_VALUE + i and footer j gets MIN_VALUE / 2 + j, so the inner adapter's
     * view types must stay outside these ranges.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    public final RecyclerView.Adapter innerAdapter;
    public final List<View> headers;
    public final List<View> footers;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter, List<View> headers, List<View> footers) {
        this.innerAdapter = innerAdapter;
        this.headers = headers;
        this.footers = footers;
    }

    private int innerCount() {
        // A null inner adapter counts as empty, so only the headers and footers show.
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        // Example: with 2 headers and 5 inner items, position 8 gives inner 6, which is past the
        // inner items and becomes footer 1.
        int inner = position - headers.size();
        if (inner >= innerCount()) {
            return TYPE_FOOTER + inner - innerCount();
        }
        return innerAdapter.getItemViewType(inner);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new FixedHolder(headers.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new FixedHolder(footers.get(viewType - TYPE_FOOTER));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views carry their own content, so they have nothing to bind.
        if (holder instanceof FixedHolder) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
