// Stand-in: the name under which the decompiled code calls PermissionsDispatcher's PermissionUtils;
// each member hands on to the real call.
package permissions;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class AppPermission {
    private AppPermission() {}

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean allGranted(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
