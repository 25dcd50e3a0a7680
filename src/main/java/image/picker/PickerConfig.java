/*
 * Holds the image loader and Context for the picker. Instances are made only through
 * Builder.build, which copies the builder's two fields.
 */
package image.picker;

import android.content.Context;

public class PickerConfig {

    //global image loader.
    public ImageLoader imageLoader;

    public Context context;

    private PickerConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        context = builder.context;
    }

    public static class Builder {

        public ImageLoader imageLoader;
        public Context context;

        public PickerConfig build() {
            return new PickerConfig(this);
        }
    }

}
