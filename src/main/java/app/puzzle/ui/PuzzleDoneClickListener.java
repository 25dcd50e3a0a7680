/*
 * Handles the buttons of the finished-puzzle screen: going back, going home, making another puzzle
 * and sharing the result. For another puzzle it sets the static PickerHolder fields and then
 * launches PhotoPickerActivity, with extras that depend on whether the finished work came from a
 * template. Sharing builds a send intent for the saved image file, and the same template flag
 * decides which file that is.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.PuzzleDoneActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;
import app.util.BitmapUtils;
import com.blankj.utilcode.util.FileUtils;
import image.picker.PickerHolder;
import app.permission.dialog.PermissionHelper;

import java.io.File;
import java.io.Serializable;

/**
 * Click handler for the finished-puzzle screen. Every action is dropped while
 * BaseActivity.isFastClick() reports a rapid click.
 */
public final class PuzzleDoneClickListener implements BaseActivity.ViewClickListener {
    public final PuzzleDoneActivity activity;
    public PuzzleDoneClickListener(PuzzleDoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    activity.finish();
                    break;
                case R.id.iv_back_home:
                    // Starts MainActivity without finishing this screen and without setting any
                    // intent flags.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    break;
                case R.id.tv_again: {
                    int pickTextRes;
                    Intent pickIntent;
                    // Template work needs the storage permission first. Without it, the permission
                    // dialog is shown (5 is passed along with a callback) and the picker is not
                    // opened on this click.
                    if (activity.isTemplate) {
                        if (!activity.checkPermissions()) {
                            PermissionHelper.showPermissionDialog(activity, 5, new PuzzleDonePermissionCallback(activity));
                            break;
                        }
                        // single picture, handed over to the cut screen
                        pickTextRes = com.norrotia.imagepicker.R.string.general_send;
                        // requestCode and listener are static on PickerHolder, so they are set
                        // before the picker starts, and the latest launch decides who gets the
                        // result. This branch allows one photo, which PhotoPickedListener passes
                        // to CutPicActivity.
                        PickerHolder.requestCode = 1;
                        PickerHolder.listener = new PhotoPickedListener(activity);
                        // requestCode and listener are already assigned when this throws, and
                        // no activity is started.
                        if (PickerHolder.config == null) {
                            throw new IllegalArgumentException("you must call init() first");
                        }
                        // Template mode: at most 1 photo, mode 1, nothing preselected and 4
                        // columns per row.
                        pickIntent = new Intent().putExtra("PARAM_MAX_COUNT", 1).putExtra("PARAM_MODE", 1);
                        pickIntent.putExtra("PARAM_SELECTED", (Serializable) null);
                        pickIntent.putExtra("PARAM_ROW_COUNT", 4);
                    } else {
                        // Free mode allows up to 9 photos and sends the result to
                        // PuzzleDoneImageListener under request code 2; unlike the template
                        // branch, it skips the permission check.
                        pickTextRes = com.norrotia.imagepicker.R.string.general_send;
                        PickerHolder.requestCode = 2;
                        PickerHolder.listener = new PuzzleDoneImageListener(activity);
                        if (PickerHolder.config == null) {
                            throw new IllegalArgumentException("you must call init() first");
                        }
                        pickIntent = new Intent().putExtra("PARAM_MAX_COUNT", 9).putExtra("PARAM_MODE", 1);
                        pickIntent.putExtra("PARAM_SELECTED", (Serializable) null);
                        pickIntent.putExtra("PARAM_ROW_COUNT", 4);
                    }
                    // These extras are shared by both branches: no camera tile, the send text
                    // resource, no file-choose interceptor and no path.
                    pickIntent.putExtra("PARAM_SHOW_CAMERA", false);
                    pickIntent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", pickTextRes);
                    pickIntent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                    pickIntent.putExtra("param_path", (String) null);
                    pickIntent.setClass(activity, PhotoPickerActivity.class);
                    // 0 is the request code given to the platform; the 1 or 2 set on PickerHolder
                    // is a separate value.
                    activity.startActivityForResult(pickIntent, 0);
                    break;
                }
                case R.id.tv_share: {
                    File file;
                    // The template flag picks which of the record's stored image paths is shared.
                    if (activity.isTemplate) {
                        file = new File(activity.record.getTem_puzzle_image());
                    } else {
                        file = new File(activity.record.getPuzzle_image());
                    }
                    Uri uri = null;
                    // When the file is missing, uri stays null and the chooser still opens, with a
                    // null EXTRA_STREAM.
                    if (FileUtils.isFileExists(file)) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(BitmapUtils.getApp(), BitmapUtils.getApp().getPackageName() + ".utilcode.provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                    }
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/*");
                    // Wrapping the intent in a chooser always shows the app picker, titled with
                    // the given string.
                    activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                    break;
                }
            }
        }
    }

}
