/*
 * Handles clicks on RecordActivity's back, delete and share views. Clicks that isFastClick reports
 * as repeats are ignored. Back finishes the activity. Delete opens a centered confirmation dialog
 * whose confirm button runs DeleteClickListener wrapping a RecordActivityCallback. Share sends the
 * first image path through a system chooser.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.raldator.jigsawpuzzleassistant.RecordActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import java.io.File;

import app.dialog.BlurImageBinder;
import app.dialog.DeleteClickListener;
import app.dialog.FadeAnimatorProvider;
import widget.layer.dialog.DialogBuilder;

/**
 * {@link RecordActivity} 点击事件。
 */
public final class RecordClickListener implements BaseActivity.ViewClickListener {
    public final RecordActivity activity;

    public RecordClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!BaseActivity.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    this.activity.finish();
                    return;
                case R.id.iv_del:
                    RelativeLayout bottomLayout = this.activity.rl_bottom;
                    RecordActivity act = this.activity;
                    RecordActivityCallback callback = new RecordActivityCallback(act);
                    DialogBuilder dialog = new DialogBuilder(act);
                    dialog.contentView(R.layout.dialog_del);
                    dialog.cancelableOnTouchOutside(true);
                    // Touching outside the dialog cancels it, but the back key does not.
                    dialog.cancelableOnClickKeyBack(false);
                    dialog.gravity(Gravity.CENTER);
                    dialog.duration(1000L);
                    dialog.contentAnim(new FadeAnimatorProvider());
                    dialog.bindData(new BlurImageBinder(act, bottomLayout));
                    // tv_cancle only dismisses the dialog, while tv_sure dismisses it and then
                    // calls the delete listener.
                    dialog.onClickToDismiss(R.id.tv_cancle);
                    DeleteClickListener deleteClickListener = new DeleteClickListener(callback);
                    dialog.onClickToDismiss(R.id.tv_sure, deleteClickListener);
                    dialog.show();
                    return;
                case R.id.iv_share:
                    // The authority is the package name plus ".fileprovider", so a provider with
                    // that authority must expose this file's folder, or getUriForFile throws
                    // IllegalArgumentException. Only imagePaths.get(0) is shared, so the list must
                    // not be empty.
                    Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider",
                            new File(this.activity.imagePaths.get(0)));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("image/*");
                    this.activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                    return;
                // Any other view id is ignored.
                default:
                    return;
            }
        }
    }
}
