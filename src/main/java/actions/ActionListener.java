/*
 * An empty marker interface; it declares no methods for implementers to supply.
 */
package actions;

public interface ActionListener {
}
