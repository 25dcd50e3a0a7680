/*
 * Runs on the UI thread after TemSaveTask has written the image file. It hides the loading
 * indicator, inserts a type 2 DataDB record with the path and creation time into the activity's
 * Realm, posts event 777, and opens the done screen.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;

import app.db.datadb.DataDB;

import java.util.Date;

public final class TemRecordSaveTask implements Runnable {
    public final TemPuzzleEditActivity activity;
    public final Intent intent;
    public final String path;

    public TemRecordSaveTask(TemPuzzleEditActivity activity, Intent intent, String path) {
        this.activity = activity;
        this.intent = intent;
        this.path = path;
    }

    @Override public final void run() {
        activity.dismissLoading();
        DataDB dataDB = new DataDB();
        dataDB.setType(2);
        dataDB.setCreate_date(new Date().getTime());
        dataDB.setTem_puzzle_image(path);
        // Realm accepts the insert only between beginTransaction and commitTransaction.
        activity.realm.beginTransaction();
        activity.realm.insert(dataDB);
        activity.realm.commitTransaction();
        activity.postEvent(777, null);
        // create_date carries the same timestamp that was stored, and the done screen receives it.
        intent.putExtra("create_date", dataDB.getCreate_date());
        intent.putExtra("isTem", true);
        activity.startActivity(intent);
    }
}
