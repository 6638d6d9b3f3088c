// Stand-in for datatransport's SQLiteEventStore (package-private constructor): keeps what it is built from; nothing in the app reads events from it.
package store;

import javax.inject.Provider;

import support.TypedFactory;

public final class EventStore {
    final TypedFactory wallClock;
    final TypedFactory monotonicClock;
    final StoreConfig config;
    final SchemaManager schemaManager;
    final Provider<?> packageName;

    public EventStore(TypedFactory wallClock, TypedFactory monotonicClock, StoreConfig config,
            SchemaManager schemaManager, Provider<?> packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
