/*
 * Pairs a RecordActivity with the RecordDeleteCallback interface. It declares no methods and only
 * keeps the activity it was built with.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

import app.dialog.RecordDeleteCallback;

/**
 * 具体删除历史记录的回调。
 */
public final class RecordActivityCallback implements RecordDeleteCallback {
    public final RecordActivity activity;

    public RecordActivityCallback(RecordActivity activity) {
        this.activity = activity;
    }
}
