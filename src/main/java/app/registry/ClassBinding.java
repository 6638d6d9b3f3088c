/*
 * Immutable pairing of a class with the component factory associated with it.
 */
package app.registry;

public final class ClassBinding {

    public final Class<?> type;
    public final codec.ComponentFactory factory;

    public ClassBinding(Class<?> type, codec.ComponentFactory factory) {
        this.type = type;
        this.factory = factory;
    }

}
