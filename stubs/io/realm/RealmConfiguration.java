// Stand-in for Realm's configuration (Realm's native library cannot load on a desktop JVM): only the members this app calls.
package io.realm;

/** Kept for the caller; the in-memory store has no schema file to version or migrate. */
public class RealmConfiguration {
    public final long schemaVersion;
    public final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long version) {
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
