/*
 * Opens RecordActivity for one saved record. The listener holds the query results and the tapped
 * position bound by RecordAdapter. On a tap that isFastClick does not reject, it reads that row as
 * DataDB and passes its create_date as the "create_date" extra, using the context of the adapter's
 * fragment.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.RecordActivity;

import app.db.datadb.DataDB;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import io.realm.RealmResults;

public final class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RealmResults results;
    public final int position;

    public RecordClickListener(RecordAdapter recordAdapter, RealmResults realmResults, int position) {
        this.adapter = recordAdapter;
        this.results = realmResults;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecordAdapter recordAdapter = this.adapter;
        RealmResults realmResults = this.results;
        int position = this.position;
        // Repeated taps inside BaseActivity.isFastClick's window are ignored.
        if (!BaseActivity.isFastClick()) {
            Intent intent = new Intent(recordAdapter.fragment.requireContext(), RecordActivity.class);
            // RecordActivity receives only the record's creation date to identify it.
            intent.putExtra("create_date", ((DataDB) realmResults.get(position)).getCreate_date());
            recordAdapter.fragment.requireContext().startActivity(intent);
        }
    }
}
