// Stand-in for datatransport's SchemaManager (package-private): only a type the event store takes.
package store;

public final class SchemaManager {
}
