/*
 * Non-instantiable holder of two integer constants named for location permission messages.
 */
package app.permission;

public final class PermissionResources {

    public static final int location_permission_name_for_title = 2131820706;
    public static final int location_permission_settings_message = 2131820707;

    private PermissionResources() {

    }
}
