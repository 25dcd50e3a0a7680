/*
 * Renders a grid of image paths as square cells built in code, each an image with a round badge in
 * its top-right corner. setPaths replaces the shown list. onBindViewHolder draws each cell's state
 * from the path's index in capturedPaths. Each holder gets two click listeners: one calls toggle,
 * the other starts the preview activity with copies of both lists. Because toggle redraws every
 * item, the badge numbers stay in step with selection order after any removal.
 */
package app.picker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PickerPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.picker.PickerHolder;

/**
 * The picker's grid: square thumbnails of the current album's images. A tap on a badge selects
 * or deselects a path (with a maximum of 1 it replaces the selection); a tap on a photo opens
 * the preview. capturedPaths is the selected list in selection order (photos taken in the
 * picker are added to it too).
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public final Context context;
    /**
     * The selection limit. A value of 1 puts toggle in replace mode and makes the badge show a
     * check mark instead of an order number.
     */
    public final int maxCount;
    /**
     * The number of columns. Each cell's side is the screen width divided by this, so it must not
     * be 0 or the integer division throws.
     */
    public final int spanCount;
    public final List<String> paths = new ArrayList<>();
    /**
     * Not final: other code may replace this list. A path's index in it is its badge number minus
     * one.
     */
    public ArrayList<String> capturedPaths = new ArrayList<>();
    /**
     * Optional; toggle calls it after every change it makes, but not when the limit toast stops a
     * selection.
     */
    public OnSelectChangeListener selectChangeListener;

    public PhotoAdapter(Context context, int maxCount, int spanCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.spanCount = spanCount;
    }

    public void setPaths(List<String> newPaths) {
        paths.clear();
        paths.addAll(newPaths);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: a 1080 px wide screen with spanCount 4 gives 270 px square cells. At density
        // 3.0 the padding is 3 px on each side, which leaves a visible gap between neighbouring
        // images.
        int size = context.getResources().getDisplayMetrics().widthPixels / spanCount;
        float density = context.getResources().getDisplayMetrics().density;
        int gap = Math.round(density);

        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(gap, gap, gap, gap);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        cell.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // At density 3.0 the badge is 66 px square, inset 18 px from the top and end edges.
        int badgeSize = Math.round(22 * density);
        TextView badge = new TextView(context);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(12);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeSize, badgeSize,
                Gravity.TOP | Gravity.END);
        badgeParams.setMargins(0, Math.round(6 * density), Math.round(6 * density), 0);
        cell.addView(badge, badgeParams);
        // The listeners keep the holder rather than a position, so at click time they read
        // whichever path the recycled cell is bound to then.
        PhotoHolder holder = new PhotoHolder(cell, image, badge);
        badge.setOnClickListener(new ItemClickListener(this, holder));
        image.setOnClickListener(new PreviewClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        String path = paths.get(position);
        // Stored before loading so that a badge tap always toggles the path this cell currently
        // shows.
        holder.path = path;
        PickerHolder.getConfig().imageLoader.loadImage(holder.image, Uri.fromFile(new File(path)));

        // Every branch resets the text, the alpha and the background, because a recycled holder
        // still has the previous path's state. Example: the third path picked shows "3" on the
        // selected fill over a dimmed image. An unselected cell has an empty badge with a white
        // stroke about one dp wide.
        int index = capturedPaths.indexOf(path);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (index >= 0) {
            circle.setColor(ContextCompat.getColor(context, R.color.color_4998fe_100));
            holder.badge.setText(maxCount == 1 ? "\u2713" : String.valueOf(index + 1));
            holder.image.setAlpha(0.7f);
        } else {
            circle.setColor(ContextCompat.getColor(context, R.color.cl_90000));
            circle.setStroke(Math.round(context.getResources().getDisplayMetrics().density), Color.WHITE);
            holder.badge.setText("");
            holder.image.setAlpha(1f);
        }
        holder.badge.setBackground(circle);
    }

    /**
     * Selects or deselects the holder's path, then tells the listener.
     */
    public void toggle(String path) {
        // There are four cases. A path already present is removed. With maxCount 1, the list is
        // cleared first so the new path replaces the old one. When the list is full (e.g. 9 of 9),
        // a toast shows the limit and nothing is redrawn or reported. Otherwise the path is
        // appended.
        int index = capturedPaths.indexOf(path);
        if (index >= 0) {
            capturedPaths.remove(index);
        } else if (maxCount == 1) {
            capturedPaths.clear();
            capturedPaths.add(path);
        } else if (capturedPaths.size() >= maxCount) {
            ToastUtils.showShort(R.string.max_num_error, maxCount);
            return;
        } else {
            capturedPaths.add(path);
        }
        // A full redraw rather than a single item, because removing a path renumbers the badges of
        // every later selection.
        notifyDataSetChanged();
        if (selectChangeListener != null) {
            selectChangeListener.selectChange();
        }
    }

    public interface OnSelectChangeListener {
        void selectChange();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView badge;
        public String path;

        public PhotoHolder(View itemView, ImageView image, TextView badge) {
            super(itemView);
            this.image = image;
            this.badge = badge;
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public final PhotoAdapter adapter;
        public final PhotoHolder holder;

        public ItemClickListener(PhotoAdapter adapter, PhotoHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // path stays null until the holder's first bind; a tap before then is ignored.
            if (holder.path != null) {
                adapter.toggle(holder.path);
            }
        }
    }

    /**
     * Opens the preview at the holder's photo, zooming from its thumbnail; the preview's
     * selection comes back to the picker's onActivityResult.
     */
    public static final class PreviewClickListener implements View.OnClickListener {
        public final PhotoAdapter adapter;
        public final PhotoHolder holder;

        public PreviewClickListener(PhotoAdapter adapter, PhotoHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The thumbnail's bounds on screen. Example: a 270 px view at (270, 540) gives
            // Rect(270, 540, 540, 810), which the preview starts its zoom from.
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // The lists are passed as copies, so the preview works on its own snapshot of the
            // paths and the selection.
            Intent intent = new Intent(adapter.context, PickerPreviewActivity.class)
                    .putStringArrayListExtra("PARAM_PATHS", new ArrayList<>(adapter.paths))
                    .putExtra("PARAM_POSITION", holder.getAdapterPosition())
                    .putExtra("PARAM_RECT", new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))
                    .putStringArrayListExtra("PARAM_SELECTED", new ArrayList<>(adapter.capturedPaths))
                    .putExtra("PARAM_MAX_COUNT", adapter.maxCount);
            ((Activity) adapter.context).startActivityForResult(intent, 0);
        }
    }
}
