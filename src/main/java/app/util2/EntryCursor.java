/*
 * Forward cursor over a LinkedMap that starts before the head and returns one node per next(). As
 * a removal listener, it steps back to the previous node when its current node is removed. The
 * following next() then still reaches the node after the removed one.
 */
package app.util2;

import java.util.Iterator;

public final class EntryCursor implements Iterator, EntryRemovalListener {
    public final LinkedMap map;
    public Node cursor;
    public boolean atStart;

    public EntryCursor(LinkedMap map) {
        this.map = map;
        atStart = true;
    }

    @Override
    public final void onEntryRemoved(Node entry) {
        if (entry == cursor) {
            cursor = cursor.previous;
            // Removing the head leaves no previous node, so the cursor goes back to its
            // before-head state.
            atStart = cursor == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart)
            return map.head != null;

        return cursor != null && cursor.next != null;
    }

    @Override
    public final Object next() {
        if (atStart) {
            cursor = map.head;
            atStart = false;
        } else {
            cursor = cursor != null ? cursor.next : null;
        }
        return cursor;
    }
}
