/*
 * Takes permission requests and exposes a shared flag whose setter may throw.
 */
package app.permission;

import request.PermissionRequest;

public interface PermissionHolder  {

    Object requestPermission(PermissionRequest permissionRequest);

    boolean isShared();

    void setShared(boolean z) throws Exception;
}
