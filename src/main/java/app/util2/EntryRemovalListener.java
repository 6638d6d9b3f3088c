/*
 * Called by LinkedMap.remove with a node before it is unlinked.
 */
package app.util2;

public interface EntryRemovalListener {
    void onEntryRemoved(Node entry);
}
