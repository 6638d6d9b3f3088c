/*
 * Insertion-ordered map kept as a doubly linked list of Node entries; find walks from the head
 * comparing keys with equals. put appends only new keys. Each iterator() call registers an
 * EntryIterator in a weak map, and remove notifies every registered listener still reachable
 * before unlinking, so live iterators can step off the removed node. equals, hashCode and toString
 * all walk the list through such iterators.
 */
package app.util2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

    /**
     * Weak keys let iterators that are no longer referenced drop out without being unregistered.
     */
    public final WeakHashMap iterators;
    public Node head, tail;
    public int size;
    public LinkedMap() {
        iterators = new WeakHashMap();
        size = 0;
    }

    public Node find(Object k) {
        Node node = head;
        // The stored key's equals decides a match, and the first match from the head wins.
        while (node != null && !node.key.equals(k))
            node = node.next;

        return node;
    }

    public Object put(Object k, Object v) {
        Node node = find(k);
        // No overwrite: put(a, 1) then put(a, 2) keeps 1 and returns 1.
        if (node != null)
            return node.value;

        node = new Node(k, v);
        ++size;
        if (tail == null) {
            head = node;
            tail = node;
        } else {
            tail.next = node;
            node.previous = tail;
            tail = node;
        }
        return null;
    }

    public Object remove(Object k) {
        final Node node = find(k);
        if (node == null) return null;
        --size;
        // Listeners are told before the links are cleared, because they read node.previous and
        // node.next to reposition.
        if (!iterators.isEmpty()) {
            Set<EntryRemovalListener> iteratorSet = iterators.keySet();
            for (EntryRemovalListener iterator : iteratorSet)
                iterator.onEntryRemoved(node);
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            tail = node.previous;
        }
        // The removed node no longer references its neighbours after this.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedMap)) return false;
        LinkedMap other = (LinkedMap) o;
        // Sizes are compared first, and lists of equal size are then compared entry by entry in
        // order.
        if (size != other.size) return false;
        EntryIterator iterator1 = (EntryIterator) iterator();
        EntryIterator iterator2 = (EntryIterator) other.iterator();
        Object entry1, entry2;
        while (iterator1.hasNext() && iterator2.hasNext()) {
            entry1 = (Map.Entry) iterator1.next();
            entry2 = iterator2.next();
            if (entry1 == null && entry2 != null) return false;
            if (entry1 != null && !entry1.equals(entry2)) return false;
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        final Iterator iterator = iterator();
        int code = 0;
        while (iterator.hasNext()) code += iterator.next().hashCode();
        return code;
    }

    @Override
    public final Iterator iterator() {
        // Runs forward from head to tail; an empty map gives an iterator with no elements.
        EntryIterator iterator = new EntryIterator(head, tail,0);
        // The value is unused, and only the weak key matters.
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        final StringBuilder s = new StringBuilder("[");
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            s.append(iterator.next().toString());
            // The separator is added only between entries, so there is no trailing comma.
            if (iterator.hasNext()) s.append(", ");
        }
        return s.append("]").toString();
    }
}
