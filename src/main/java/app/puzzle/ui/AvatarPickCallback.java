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
public final class AvatarPickCallback implements PickerHolder.ResultListener {
    public final SetInfoActivity activity;

    public AvatarPickCallback(SetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<String> result) {
        SetInfoActivity host = activity;
        Objects.requireNonNull(host);
        UCrop.Options options = new UCrop.Options();
        // The circle overlay is visual only, and the cropped output stays square.
        options.setCircleDimmedLayer(true);

        // Crops result.get(0), so an empty list throws. The output is square, at most 1080x1080,
        // written to a new avatar file, and UCrop reports back to the activity.
        UCrop.of(
                        Uri.parse("file://" + result.get(0)),
                        Uri.parse("file://" + host.createAvatarFile()))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .withMaxResultSize(1080, 1080)
                .start(host);
    }
}
