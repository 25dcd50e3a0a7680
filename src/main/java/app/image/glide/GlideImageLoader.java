package app.image.glide;

import android.net.Uri;
import android.widget.ImageView;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.R;

import f.e.a.g_2;
import f.e.a.l.r.g.i_2;
import image.picker.b;

import java.util.Objects;

/**
 * Default image loader using Glide
 * 使用Glide作为默认图片加载器
 */
public class GlideImageLoader implements b {

    /**
     * Loads imageUri into imageView, passing the launcher icon to both k and g.
     */
    @Override
    public void a(ImageView imageView, Uri imageUri) {
        g_2 builder = f.e.a.b.d(App.getInstance()).j();
        builder.F = imageUri;
        builder.I = true;
        f.e.a.p.a options = (g_2) ((g_2) builder.k(R.mipmap.ic_launcher)).g(R.mipmap.ic_launcher);
        Objects.requireNonNull(options);
        ((g_2) options.o(i_2.b_3, Boolean.TRUE)).y(imageView);
    }

    /**
     * Same chain as a, except width and height are also passed to j before the load.
     */
    public void b(ImageView imageView, Uri imageUri, int width, int height) {
        g_2 builder = f.e.a.b.d(App.getInstance()).j();
        builder.F = imageUri;
        builder.I = true;
        f.e.a.p.a options = (g_2) ((g_2) ((g_2) builder.k(R.mipmap.ic_launcher))
                .g(R.mipmap.ic_launcher)).j(width, height);
        Objects.requireNonNull(options);
        ((g_2) options.o(i_2.b_3, Boolean.TRUE)).y(imageView);
    }

}
