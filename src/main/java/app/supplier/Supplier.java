/*
 * Single-method source of values, implemented by the constant and memoizing suppliers.
 */
package app.supplier;

public interface Supplier<T> {
    public abstract T get();
}
