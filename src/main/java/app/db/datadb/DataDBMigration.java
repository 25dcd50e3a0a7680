/*
 * Realm migration callback that reads the schema and changes nothing for any version step.
 */
package app.db.datadb;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class DataDBMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}
