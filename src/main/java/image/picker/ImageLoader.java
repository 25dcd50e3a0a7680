package image.picker;

import android.net.Uri;
import android.widget.ImageView;

/**
 * The picker's image loader, set on PickerConfig; GlideImageLoader is the one implementation.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, Uri imageUri);
}
