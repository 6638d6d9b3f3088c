/*
 * Calls its delegate on the first get, caches the result and returns the cache afterwards.
 * Double-checked locking on the volatile flag allows at most one successful delegate call.
 */
package app.supplier;

import java.util.Objects;

public final class LazySupplier<T> implements Supplier<T> {

    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    @Override
    public final T get() {
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    Supplier<T> supplier = delegate;
                    // A missing delegate on first use throws here; a throwing delegate leaves
                    // initialized false, so the next call retries.
                    Objects.requireNonNull(supplier);
                    T result = supplier.get();
                    value = result;
                    // Set after value, so a thread that reads true from the volatile flag also
                    // sees value.
                    initialized = true;
                    // Dropping the delegate lets it be collected, and toString then shows the
                    // value.
                    delegate = null;
                    return result;
                }
            }
        }

        return value;
    }

    @Override
    public final String toString() {
        Object description = delegate;
        if (description == null) {
            String text = String.valueOf(value);
            description = new StringBuilder(25 + text.length());
            ((StringBuilder)description).append("<supplier that returned ");
            ((StringBuilder)description).append(text);
            ((StringBuilder)description).append(">");
            description = ((StringBuilder)description).toString();
        }

        String who = String.valueOf(description);
        return (new StringBuilder(19 + who.length())).append("Suppliers.memoize(").append(who).append(")").toString();
    }
}
