// Stand-in for Realm's query results (Realm's native library cannot load on a desktop JVM): only the members this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The rows a query found, as they were when it ran. */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
