/*
 * Deletes one history record. It removes each image file in activity.imagePaths, that file's media
 * store entry, and the Realm DataDB row whose create_date matches the intent extra. It then posts
 * RecordDeleteRunnable through runOnUiThread, so this work can run off the main thread while the
 * UI updates there.
 */
package app.puzzle.ui;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

import io.realm.Realm;

import app.util.BitmapUtils;
import app.db.datadb.DataDB;
import com.blankj.utilcode.util.FileUtils;

/**
 * 具体删除拼图历史记录的业务逻辑。
 */
public final class RecordDeleteTask implements Runnable {
    public final RecordActivity activity;

    public RecordDeleteTask(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //遍历所有的拼图记录图片。
        for (int i = 0; i < activity.imagePaths.size(); i++) {
            //通过完整路径判断此文件是否存在
            if (FileUtils.isFileExists(activity.imagePaths.get(i))) {
                //依次删除文件
                FileUtils.delete(activity.imagePaths.get(i));
            }
            // The media store is queried by DATA path even when the file was already absent, so a
            // leftover gallery entry is still removed.
            String imagePath = activity.imagePaths.get(i);
            //查询出本地图库中符合条件的图片列表
            Cursor cursor = MediaStore.Images.Media.query(activity.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=?", new String[]{imagePath}, null);
            if (cursor != null) {
                //找到待删除的图片列表中的第一项
                if (cursor.moveToFirst()) {
                    //获取图片id
                    long id = cursor.getLong(0);
                    //组装Uri
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    //删除图库中的数据信息。
                    activity.getContentResolver().delete(deleteUri, null, null);
                }
                cursor.close();
            }
        }
        //删除数据库中对应的历史记录。
        long create_date = activity.getIntent().getLongExtra("create_date", 0L);
        Realm realm = Realm.getDefaultInstance();
        DataDB managerDB = realm.where(DataDB.class).equalTo("create_date", create_date).findFirst();
        // Realm only allows the delete inside a write transaction. The instance is closed after
        // the commit.
        realm.beginTransaction();
        managerDB.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
        //删除历史记录后，回到主线程通知界面
        activity.runOnUiThread(new RecordDeleteRunnable(activity));
    }
}
