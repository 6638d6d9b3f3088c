// Stand-in for datatransport's EventStoreConfig (package-private): only its DEFAULT instance is used.
package store;

public final class StoreConfig {
    /**
     * Holds no storage limits, unlike EventStoreConfig's DEFAULT.
     */
    public static final StoreConfig DEFAULT = new StoreConfig();

    private StoreConfig() {
    }
}
