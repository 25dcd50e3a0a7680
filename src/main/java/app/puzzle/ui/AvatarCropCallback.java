/*
 * Turns the avatar picker's result into a crop request. The first chosen path is the source, and a
 * file made by the activity is the destination. The crop screen reports back to that activity.
 */
package app.puzzle.ui;

import android.net.Uri;

import com.raldator.jigsawpuzzleassistant.SetInfoActivity;
import com.yalantis.ucrop.UCrop;
import image.picker.PickerHolder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 头像选择后裁剪回调。
 */
public final class AvatarCropCallback implements PickerHolder.ResultListener {
    public final SetInfoActivity activity;

    public AvatarCropCallback(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<String> paths) {
        SetInfoActivity host = activity;
        Objects.requireNonNull(host);
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);

        // Only paths.get(0) is read, so an empty list throws here. The 1:1 ratio with the 1080 cap
        // gives an output of at most 1080 by 1080 pixels.
        UCrop.of(
                        Uri.parse("file://" + paths.get(0)),
                        Uri.parse("file://" + host.createAvatarFile()))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .withMaxResultSize(1080, 1080)
                .start(host);
    }
}
