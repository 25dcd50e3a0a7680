// Stand-in for Realm's schema (Realm's native library cannot load on a desktop JVM): the app only fetches it.
package io.realm;

/** The in-memory store has no columns to change. */
public class RealmSchema {
}
