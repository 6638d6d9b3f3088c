/*
 * Serializable memoizing supplier: the first get calls the delegate under a lock and caches the
 * result, and later calls return the cache. The flag and value are transient, so a deserialized
 * copy starts uninitialized and calls the delegate again.
 */
package app.supplier;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    public final Supplier<T> delegate;
    public volatile transient boolean initialized;
    public transient T value;

    public MemoizingSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!this.initialized) {
            synchronized(this) {
                if (!this.initialized) {
                    T result = this.delegate.get();
                    this.value = result;
                    // Written after value; this volatile write makes value visible to threads that
                    // read the flag as true.
                    this.initialized = true;
                    return result;
                }
            }
        }

        return this.value;
    }

    @Override
    public String toString() {
        Object description;
        // Before the first get, the delegate's text is shown instead of a value.
        if (this.initialized) {
            String text = String.valueOf(this.value);
            description = new StringBuilder(25 + text.length());
            ((StringBuilder)description).append("<supplier that returned ");
            ((StringBuilder)description).append(text);
            ((StringBuilder)description).append(">");
            description = ((StringBuilder)description).toString();
        } else {
            description = this.delegate;
        }

        String who = String.valueOf(description);
        return (new StringBuilder(19 + who.length())).append("Suppliers.memoize(").append(who).append(")").toString();
    }
}
