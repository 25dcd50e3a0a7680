package app.image.glide;

import android.net.Uri;
import android.widget.ImageView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;

import image.picker.ImageLoader;

/**
 * Default image loader using Glide
 * 使用Glide作为默认图片加载器
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Loads imageUri into imageView, with the launcher icon as placeholder and error image.
     */
    @Override
    public void loadImage(ImageView imageView, Uri imageUri) {
        Glide.with(App.getInstance()).asDrawable().load(imageUri)
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(imageView);
    }

    /**
     * Same chain as above, except width and height are also passed to override.
     */
    public void loadImage(ImageView imageView, Uri imageUri, int width, int height) {
        Glide.with(App.getInstance()).asDrawable().load(imageUri)
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).override(width, height)
                .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(imageView);
    }

}
