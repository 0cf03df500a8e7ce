package permissions;

import android.Manifest;

import androidx.fragment.app.Fragment;

/** The storage permissions the cleaner needs; the answer comes back with request code 0. */
public final class PermissionHelper {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionHelper() {}

    public static void requestPermissions(Fragment fragment) {
        fragment.requestPermissions(PERMISSIONS, 0);
    }
}
