package app.adapter;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

import app.db.datadb.DataDB;
import app.puzzle.ui.util.ClickUtils;
import io.realm.RealmResults;

/**
 * Opens RecordActivity for one stored record, identified by its create_date.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RealmResults results;
    public final int position;

    /**
     * The record is looked up by position at click time. If results has changed since binding, a
     * different row may open.
     */
    public RecordClickListener(RecordAdapter recordAdapter, RealmResults realmResults, int i) {
        this.adapter = recordAdapter;
        this.results = realmResults;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RecordAdapter recordAdapter = this.adapter;
        RealmResults realmResults = this.results;
        int i = this.position;
        // Repeated taps inside ClickUtils' window are ignored.
        if (!ClickUtils.isFastClick()) {
            Intent intent = new Intent(recordAdapter.fragment.requireContext(), RecordActivity.class);
            intent.putExtra("create_date", ((DataDB) realmResults.get(i)).getCreate_date());
            recordAdapter.fragment.requireContext().startActivity(intent);
        }
    }
}
