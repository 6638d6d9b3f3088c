/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package navigation;

public interface SettingsChangeListener {
}
