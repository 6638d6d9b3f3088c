/*
 * Serializable base for a value holder that reports whether a value exists.
 */
package app.supplier;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    public abstract T get();

    public abstract boolean isPresent();
}
