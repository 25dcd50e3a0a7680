/*
 * RecyclerView whose setAdapter hands the superclass a HeaderFooterAdapter built from the given
 * adapter plus the headerViews and footerViews lists. The dataObserver is registered on the inner
 * adapter and re-posts each change to the wrapper. It adds the current number of headers to every
 * position, so notifications land on the inner items rather than on the headers.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.core.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickerRecycleView extends RecyclerView {

    public HeaderFooterAdapter wrapperAdapter;
    /**
     * The header count is read when each notification arrives, so changing this list after
     * setAdapter shifts later forwarded positions.
     */
    public List<View> headerViews = new ArrayList<>();
    public List<View> footerViews = new ArrayList<>();

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer listens to the wrapped adapter and forwards its changes shifted past the headers.
        if (wrapperAdapter != null && wrapperAdapter.innerAdapter != null) {
            // Detaching from the previous inner adapter first keeps a replaced adapter from still
            // notifying the new wrapper.
            wrapperAdapter.innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapperAdapter = new HeaderFooterAdapter(adapter, headerViews, footerViews);
        // Registration is skipped when the wrapper holds no inner adapter.
        if (wrapperAdapter.innerAdapter != null) {
            wrapperAdapter.innerAdapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(wrapperAdapter);
    }

    public PickerRecycleView(Context context) {
        super(context);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, inner items 3 to 5 changing arrive as positionStart 3,
            // itemCount 3 and are sent to the wrapper as 5, 3.
            wrapperAdapter.notifyItemRangeChanged(headerViews.size() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeInserted(headerViews.size() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(headerViews.size() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted by the header count and the change is sent as a single-item
            // move.
            wrapperAdapter.notifyItemMoved(headerViews.size() + fromPosition, headerViews.size() + toPosition);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(headerViews.size() + positionStart, itemCount, payload);
        }
    };
}
