/*
 * Iterator over linked nodes from current to the end node held in next, stepping forward for
 * direction 0 and backward otherwise. next() returns the current node and then moves on, stopping
 * once the end node has been returned. As a removal listener it moves its end and current markers
 * off a node that is being unlinked.
 */
package app.util2;

import java.util.Iterator;

public final class EntryIterator implements Iterator, EntryRemovalListener {
    public final int direction;
    public Node next;
    public Node current;
    public EntryIterator(Node entry, Node next, int direction) {
        this.direction = direction;
        this.next = next;
        current = entry;
    }

    @Override
    public final void onEntryRemoved(Node entry) {
        Node nextEntry = null;
        // Removing the only node left ends the iteration.
        if (next == entry && entry == current) {
            current = null;
            next = null;
        }
        if (next == entry) {
            // The end marker moves back toward the start, opposite to step, so it stays inside the
            // range.
            next = switch (direction){
                case 0 -> next.previous;
                default -> next.next;
            };
        }
        if (current == entry) {
            // nextEntry is null, so a removed current node that is also the end clears current.
            current = current != next && next != null ? step(current) : nextEntry;
        }
    }

    public final Node step(Node node){
        return switch (direction) {
            case 0 -> node.next;
            default -> node.previous;
        };
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final Object next() {
        Node c = current;
        // For nodes A, B and C with end C, calls return A, B and C; after C, current becomes null
        // because it equals the end.
        current = current != next && next != null ? step(current) : null;
        return c;
    }
}
