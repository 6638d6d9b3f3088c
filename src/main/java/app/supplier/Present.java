/*
 * Optional that always holds a value and reports it as present.
 */
package app.supplier;

public final class Present<T> extends Optional<T> {

    public final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public T get() {
        return this.reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    public boolean equals(Object other) {
        if (other instanceof Present) {
            Present<?> present = (Present<?>)other;
            // Equality and hashing follow the held reference, so two Present objects with equal
            // references are equal.
            return this.reference.equals(present.reference);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1502476572 + this.reference.hashCode();
    }


    public String toString() {
        String text = String.valueOf(this.reference);
        // Capacity 13 covers the twelve characters of the prefix plus the closing parenthesis.
        return (new StringBuilder(13 + text.length())).append("Optional.of(").append(text).append(")").toString();
    }
}
