/*
 * Handles clicks on the crop-done screen after a fast-click debounce. Back finishes the screen.
 * Share builds a multi-image send intent from the record's comma-separated small-image paths.
 * Again launches the single-pick photo picker, and its result is routed through the static
 * PickerHolder to CutPicPathOpener. Back-home targets MainActivity. Share and back-home only fill
 * targetIntent, which the shared tail starts, while the picker is started directly, so
 * targetIntent stays null for it.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldator.jigsawpuzzleassistant.CutPicDoneActivity;
import com.raldator.jigsawpuzzleassistant.MainActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;

import image.picker.PickerHolder;

/**
 * 裁剪完成界面各种点击事件的监听。
 */
public final class CutPicDoneClickListener implements BaseActivity.ViewClickListener {
    public final CutPicDoneActivity activity;

    public CutPicDoneClickListener(CutPicDoneActivity activity) {
        this.activity = activity;
    }

    /**
     * 裁剪完成界面的控件被点击时回调此方法。
     *
     * @param view 被点击的UI控件的实例。
     */
    @Override
    public void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            // Null means there is nothing to start. Only the share and back-home branches assign
            // it.
            Intent targetIntent = null;
            switch (view.getId()) {
                case R.id.iv_back:
                    //如果点击界面的左上角关闭按钮，则直接关闭当前界面
                    activity.finish();
                    break;
                case R.id.tv_share:
                    //如果点击分享按钮。
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    //加入分享内容
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    // The record stores its paths as one comma-joined string. For example,
                    // "/a/1.png,/a/2.png" yields two entries and so up to two Uris.
                    String[] imagePaths = activity.cutPicRecord.getCut_pic_small_images().split(",");
                    //依次组装分享内容
                    for (String path : imagePaths) {
                        Log.e("asfasf", "fileName=" + path);
                        File file = new File(path);
                        // Paths whose files no longer exist are skipped. The share list can
                        // therefore be shorter than the record, or even empty, and the chooser is
                        // still shown.
                        if (file.exists()) {
                            try {
                                // insertImage copies each file into the media store and returns
                                // its content Uri, or null when the store refuses it. Then, as on
                                // FileNotFoundException, a FileProvider Uri is used instead, and
                                // its authority must match the provider the app declares.
                                String imageUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName().replace(".png", ""), null);
                                // The media title is the file name with ".png" removed, so "3.png"
                                // is inserted as "3".
                                imageUris.add(imageUrl != null ? Uri.parse(imageUrl)
                                        : FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                imageUris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                            }
                        }
                    }
                    //加入内容
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    //加入格式
                    intent.setType("image/*");
                    //设置banAd标记
                    PreferenceUtil.put("banAd", true);
                    // The chooser wraps the send intent and is started by the targetIntent check
                    // at the end of onClick.
                    targetIntent = Intent.createChooser(intent, "分享到");
                    break;
                case R.id.tv_again: {
                    //如果点击重新选择照片按钮，打开单选的图片选择界面。
                    int sendTextRes = com.norrotia.imagepicker.R.string.general_send;
                    // PickerHolder fields are static. requestCode and listener are written before
                    // the config check, so they stay set even when it throws.
                    PickerHolder.requestCode = 1;
                    // CutPicPathOpener is the ResultListener that receives the picked path when
                    // the picker reports back.
                    PickerHolder.listener = new CutPicPathOpener(activity);
                    if (PickerHolder.config == null) {
                        throw new IllegalArgumentException("you must call init() first");
                    }
                    // Picker arguments are: at most one image, mode 1, no preselection, four
                    // thumbnails per row, no camera tile, the library's send text as the confirm
                    // label, no interceptor and no starting folder.
                    Intent pickIntent = new Intent().putExtra("PARAM_MAX_COUNT", 1).putExtra("PARAM_MODE", 1);
                    pickIntent.putExtra("PARAM_SELECTED", (Serializable) null);
                    pickIntent.putExtra("PARAM_ROW_COUNT", 4);
                    pickIntent.putExtra("PARAM_SHOW_CAMERA", false);
                    pickIntent.putExtra("PARAM_CUSTOM_PICK_TEXT_RES", sendTextRes);
                    pickIntent.putExtra("PARAM_FILE_CHOOSE_INTERCEPTOR", (Parcelable) null);
                    pickIntent.putExtra("param_path", (String) null);
                    pickIntent.setClass(activity, PhotoPickerActivity.class);
                    // The picker is started here with request code 0, not through targetIntent, so
                    // this branch leaves targetIntent null.
                    activity.startActivityForResult(pickIntent, 0);
                    break;
                }
                case R.id.iv_back_home:
                    //返回首页
                    targetIntent = new Intent(activity, MainActivity.class);
                    break;
            }
            if (targetIntent != null) {
                activity.startActivity(targetIntent);
            }
        }
    }
}
