// Stand-in for Realm's model base class (Realm's native library cannot load on a desktop JVM): only the members this app calls.
package io.realm;

public abstract class RealmObject {

    /** Removes this stored row from the store. */
    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
