// Stand-in for datatransport's SchemaManager_Factory: supplies a schema manager.
package store;

public interface SchemaProvider {
    Object get();
}
