// Stand-in for Realm's schema-level view used by migrations (Realm's native library cannot load on a desktop JVM).
package io.realm;

/** The in-memory store keeps no stored schema, so no migration is ever run on one of these. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
