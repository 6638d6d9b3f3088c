/*
 * Receives one chosen value, as a string, from a picker.
 */
package adapters;

public interface SelectionListener {
    void onSelected(String value);
}
