/*
 * Static holder for picker state: the shared config, a request code, and the result listener that
 * ConfirmClickListener calls. getConfig throws IllegalArgumentException while config is unset.
 */
package image.picker;

import java.util.ArrayList;

public class PickerHolder {

    public static PickerConfig config;
    public static int requestCode;
    public static ResultListener listener;

    public interface ResultListener {
        void onResult(ArrayList<String> photos);
    }

    public static PickerConfig getConfig() {
        if (config == null) {
            throw new IllegalArgumentException("you must call init() first");
        }
        return config;
    }

}
