// Stand-in for Realm's migration callback (Realm's native library cannot load on a desktop JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
