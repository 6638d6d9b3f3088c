/*
 * Immutable pairing of a class with the resource encoder registered for it.
 */
package app.registry;

import codec.ResourceEncoder;

public final class TypePair {
    public final Class<?> type;
    public final ResourceEncoder descriptor;

    public TypePair(Class<?> type, ResourceEncoder descriptor) {
        this.type = type;
        this.descriptor = descriptor;
    }

}
