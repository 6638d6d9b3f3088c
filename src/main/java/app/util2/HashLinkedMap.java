/*
 * LinkedMap that also keeps a HashMap from key to node, so find is a hash lookup instead of a list
 * walk. put and remove keep the index in step with the list. The index field has no initializer,
 * so it must be set before find, put or remove is called.
 */
package app.util2;

import java.util.HashMap;

public final class HashLinkedMap extends LinkedMap {
    public HashMap index;

    @Override
    public final Node find(Object k) {
        return (Node) index.get(k);
    }

    @Override
    public final Object put(Object k, Object v) {
        Node existing = find(k);
        if (existing != null)
            return existing.value;

        HashMap index = this.index;
        Node t = new Node(k, v);
        ++size;
        if (tail == null) {
            head = t;
            tail = t;
        } else {
            tail.next = t;
            t.previous = tail;
            tail = t;
        }
        // Added only for new keys, since an existing key returns earlier without replacing its
        // node.
        index.put(k, t);
        return null;
    }

    @Override
    public final Object remove(Object k) {
        Object n = super.remove(k);
        // The base removal already unlinked the node and notified listeners.
        index.remove(k);
        return n;
    }
}
