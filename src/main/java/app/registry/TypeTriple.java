/*
 * Immutable record linking a target type and a source type to the resource decoder that handles
 * them.
 */
package app.registry;

import codec.ResourceDecoder;

public final class TypeTriple {
    public final Class<?> targetType;
    public final Class<?> sourceType;
    public final ResourceDecoder handler;

    public TypeTriple(Class<?> targetType, Class<?> sourceType, ResourceDecoder handler) {
        this.targetType = targetType;
        this.sourceType = sourceType;
        this.handler = handler;
    }
}
