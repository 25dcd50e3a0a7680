package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;

import app.util.BitmapUtils;

/**
 * CollectBannerBinder sets it as the banner's adapter: one page per template title.
 */
public class StringBannerAdapter implements BannerViewHolder<String> {

    /**
     * The template's preview, read from the asset named after the title with ".jpg" appended (as
     * LoadImageTask does).
     */
    @Override
    public View createView(Context context, int position, String data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapUtils.getAssetBitmap(context, data + ".jpg"));
        return imageView;
    }
}
