// Stand-in: the name under which the decompiled code calls PermissionsDispatcher's
// PermissionUtils.verifyPermissions (every result a grant, and at least one).
package grants;

import permissions.dispatcher.PermissionUtils;

public final class GrantResults {
    private GrantResults() {}

    public static boolean allGranted(int[] grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
