/*
 * Supplier that returns the single value given at construction on every call. Equality, hashing
 * and text all follow that value, so two suppliers of equal values compare equal.
 */
package app.supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public ConstantSupplier(T instance) {
        this.instance = instance;
    }

    public final boolean equals(Object other) {
        boolean result;
        // Breaking out of the labeled block skips the false result and reaches the true one;
        // falling through means no match.
        matched: {
            // Identity is checked first, so two nulls are equal. A null instance equals only
            // another null.
            if (other instanceof ConstantSupplier) {
                ConstantSupplier<?> supplier = (ConstantSupplier<?>)other;
                T mine = this.instance;
                Object theirs = supplier.instance;
                if (mine == theirs) {
                    break matched;
                }

                if (mine != null && mine.equals(theirs)) {
                    break matched;
                }
            }

            result = false;
            return result;
        }

        result = true;
        return result;
    }

    public T get() {
        return this.instance;
    }

    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value's hash, so a null instance hashes to
        // 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    public final String toString() {
        String text = String.valueOf(this.instance);
        return (new StringBuilder(22 + text.length())).append("Suppliers.ofInstance(").append(text).append(")").toString();
    }
}
